/*
 * Sends tracking for a card becoming visible and returns Kotlin's Unit. call() picks by
 * switchingField. For 0, it records a "rd_feed_detail_lynx_card_container_appear" event from an
 * optional Aweme in cameraProvider and a FeedParam in recType, with outerTMPInt as show_type. For
 * 1, cameraProvider is a SearchAwemeCardViewHolder and recType the shown Aweme, and the holder
 * builds and sends its own show event using outerTMPInt.
 */
package Y;

import X.TraceLogger;
import X.ParamsBuilder;
import X.EventTracker;
import X.FeedParam;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.DetailLynxCardStruct;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchAwemeCardViewHolder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class LynxCardAppearCallable implements Callable {
    public Object recType;

    public final int switchingField;

    public Object cameraProvider;

    public int outerTMPInt;

    /**
     * A null Aweme is accepted: card_type falls back to 0 and aweme_id to an empty string. recType
     * must be a non-null FeedParam, since its getters are called without a check. Null enter_from
     * or enter_method values are sent as empty strings.
     */
    public static final Object mobCardContainerAppear$_boring(final LynxCardAppearCallable callable) {
        TraceLogger.begin("DetailLynxCardMobUtils@9ceb.mobCardContainerAppear$1");
        final Aweme aweme = (Aweme) callable.cameraProvider;
        int awemeType;
        if (aweme != null) {
            awemeType = aweme.getAwemeType();
        } else {
            awemeType = 0;
        }

        final FeedParam feedParam = (FeedParam) callable.recType;
        String aid;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putInt(awemeType, "card_type");
        final Aweme aweme2 = (Aweme) callable.cameraProvider;
        if (aweme2 == null || (aid = aweme2.getAid()) == null) {
            aid = "";
        }
        paramsBuilder.putSanitized("aweme_id", aid);
        final String eventType = feedParam.getEventType();
        paramsBuilder.putSanitized("enter_from", eventType != null ? eventType : "");
        final String enterMethodValue = feedParam.getEnterMethodValue();
        paramsBuilder.putSanitized("enter_method", enterMethodValue != null ? enterMethodValue : "");
        paramsBuilder.putInt(callable.outerTMPInt, "show_type");
        final Aweme aweme3 = (Aweme) callable.cameraProvider;
        DetailLynxCardStruct lynxCardStruct;
        DynamicPatch dynamicPatch;
        String schema;
        // Each link of the chain from Aweme to lynx card struct to dynamic patch to schema is
        // checked, and a null at any depth sends the literal "no schema".
        if (aweme3 == null || (lynxCardStruct = aweme3.getLynxCardStruct()) == null
                || (dynamicPatch = lynxCardStruct.getDynamicPatch()) == null || (schema = dynamicPatch.schema) == null) {
            schema = "no schema";
        }
        paramsBuilder.putSanitized("schema", schema);
        EventTracker.trackEventAll("rd_feed_detail_lynx_card_container_appear", paramsBuilder.params);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("DetailLynxCardMobUtils@9ceb.mobCardContainerAppear$1");
        return unit;
    }

    public static final Object onShowAweme$_boring(final LynxCardAppearCallable recType) {
        TraceLogger.begin("SearchAwemeCardViewHolder@d521.onShowAweme$1");
        SearchAwemeCardViewHolder searchAwemeCardViewHolder = (SearchAwemeCardViewHolder) recType.cameraProvider;
        Aweme shownAweme = (Aweme) recType.recType;
        // buildShowEvent receives the Aweme and outerTMPInt, and send() is chained on the event it
        // returns.
        searchAwemeCardViewHolder.buildShowEvent(shownAweme, recType.outerTMPInt).send();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAwemeCardViewHolder@d521.onShowAweme$1");
        return unit;
    }

    @Override
    public final Object call() {
        switch (switchingField) {
            case 0:
                return mobCardContainerAppear$_boring(this);

            case 1:
                return onShowAweme$_boring(this);

            default:
                return null;
        }
    }

    /**
     * c becomes cameraProvider, b becomes recType, a becomes outerTMPInt and i becomes the
     * dispatch index, so call sites pass the owner first and the data second.
     */
    public LynxCardAppearCallable(Object c, Object b, int a, int i) {
        this.switchingField = i;
        this.cameraProvider = c;
        this.recType = b;
        this.outerTMPInt = a;
    }
}
