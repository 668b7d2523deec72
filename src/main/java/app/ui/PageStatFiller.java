/*
 * Fills an event builder with statistics about one landing page load when invoked with that
 * builder. Load times, nine-screen state, flags and the web view's offset, load status and click
 * and scroll counts come from the AdWebTracker at call time; first paint, DOM ready and finish
 * times come from the captured ElapsedTime holders, whose element values are read at invoke time
 * rather than at construction. URLs, the back-forward list size, the channel and extra JSON
 * complete the record, and the method returns Unit.
 */
package app.ui;

import android.webkit.WebBackForwardList;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PageStatFiller extends LambdaBase implements Function1 {

    public final AdWebTracker pageState;
    public final ElapsedTime startTime;
    public final ElapsedTime firstPaintTime;
    public final ElapsedTime loadRef;
    public final ElapsedTime finishTime;
    public final WebBackForwardList backForwardList;
    public final ValueBox<String> pageUrl;
    public final ValueBox<String> referrerUrl;
    public final String channel;
    public final JSONObject extraJson;

    public PageStatFiller(AdWebTracker pageState,
                          ElapsedTime startTime,
                          ElapsedTime firstPaintTime,
                          ElapsedTime loadRef,
                          ElapsedTime finishTime,
                          WebBackForwardList backForwardList,
                          ValueBox<String> pageUrl,
                          ValueBox<String> referrerUrl,
                          String channel,
                          JSONObject extraJson) {
        super(1);
        this.pageState = pageState;
        this.startTime = startTime;
        this.firstPaintTime = firstPaintTime;
        this.loadRef = loadRef;
        this.finishTime = finishTime;
        this.backForwardList = backForwardList;
        this.pageUrl = pageUrl;
        this.referrerUrl = referrerUrl;
        this.channel = channel;
        this.extraJson = extraJson;
    }

    @Override
    public Object invoke(Object p1) {
        EventBuilder12 builder = (EventBuilder12) p1;

        builder.withParam(PageStatKeys.loadStartTime, (long) pageState.startTime);
        builder.withParam(PageStatKeys.loadEndTime, (long) pageState.finishTime);

        builder.withParam(PageStatKeys.extraInfo, pageState.extraJson);
        builder.withParam(PageStatKeys.extraInfoRaw, pageState.extraJson);

        builder.withParam(PageStatKeys.firstPaintStart, startTime.element);
        builder.withParam(PageStatKeys.firstPaintEnd, firstPaintTime.element);
        builder.withParam(PageStatKeys.domReadyTime, loadRef.element);
        builder.withParam(PageStatKeys.finishTime, finishTime.element);
        builder.withParam(PageStatKeys.nineScreenFlag, (long) pageState.nineScreenState);

        WebBackForwardList backForwardList = this.backForwardList;
        // 回退列表
        builder.withParam(PageStatKeys.backForwardListSize,
                (long) (backForwardList != null ? backForwardList.getSize() : -1));

        builder.withParam(PageStatKeys.pageUrl, pageUrl.element);
        builder.withParam(PageStatKeys.referrerUrl, referrerUrl.element);


        builder.withParam(PageStatKeys.extraFlag, (long) pageState.extraFlag);
        // Channel type is always the constant "iab"; only the channel itself varies.
        builder.withParam(PageStatKeys.channelType, "iab");
        builder.withParam(PageStatKeys.channel, channel);

        // Casting the width to float keeps the ratio fractional: an offset of 540 on a 1080-wide
        // screen gives 0.5 instead of integer 0.
        builder.withParam(PageStatKeys.screenRatio, (double) (pageState.webView.getCurrentOffset()
                / (float) ViewVisibility4.getScreenWidth(
                AppContextHolder20.getAppContext())));
        builder.withParam(PageStatKeys.loadingStatus, (long) pageState.webView.getWebLoadStatusModel().getLoadingStatus());
        builder.withParam(PageStatKeys.allClickCount, (long) pageState.webView.getAllClickCount());
        builder.withParam(PageStatKeys.allScrollCount, (long) pageState.webView.getAllScrollCount());

        // Without a session the log list is null, and that null is what goes to the JSON helper.
        builder.withParam(PageStatKeys.logList,
                GsonProtectorUtils.toJson(
                        GsonProviderHolder.getGson().getGson(),
                        pageState.session != null ? pageState.session.getLogList() : null)
        );

        // This uses the extraJson passed to the constructor, not the tracker's extraJson logged
        // above.
        builder.withParam(PageStatKeys.extraJsonString, ViewUtils5.toJsonString(extraJson));

        return Unit.INSTANCE;
    }
}
