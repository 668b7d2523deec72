/*
 * Function1 error callback for entering the live preview. Given a Throwable, it runs the
 * multi-effect launch for the author, position and tags with false, then reports a display failure
 * under the fixed event name enter_pre_live with the start time and the throwable's message.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterLivePreviewErrorHandler extends Lambda implements Function1 {
    public final CoroutineContextHolder scope;
    public final RootData rootData;
    /**
     * Boxed Integer, unlike the int in StartBillboardErrorHandler, so it may be null and is passed
     * on as is.
     */
    public final Integer position;
    public final List<String> tagList;
    public final long startTime;

    public EnterLivePreviewErrorHandler(CoroutineContextHolder scope, RootData rootData, Integer position, List<String> tagList, long startTime) {
        super(1);
        this.scope = scope;
        this.rootData = rootData;
        this.position = position;
        this.tagList = tagList;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        Throwable it = (Throwable) value;
        BillboardPCDisplayHelper.launchMultiEffect(this.scope, this.rootData.authorId, this.position, this.tagList, false);
        BillboardPCDisplayHelper.reportDisplayFailure(this.rootData, this.position, "enter_pre_live", this.startTime, it.getMessage());
        return Unit.INSTANCE;
    }
}
