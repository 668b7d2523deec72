/*
 * Coroutine body that makes a popup's content view visible and, when a scroll controller is
 * available, marks the sheet as showing, all inside trace markers. invoke creates a new instance
 * bound to the same popup and the given continuation, then runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.popup.view.SeaPdpBasePopup$load$2$onComponentShown$1", f = "SeaPdpBasePopup.kt", l = {}, m = "invokeSuspend")
public final class PopupShownSuspendLambda extends SuspendLambda implements Function1 {
    public final PdpPopupBase popup;

    public PopupShownSuspendLambda(PdpPopupBase pdpPopup, Continuation<? super PopupShownSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.popup = pdpPopup;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopupShownSuspendLambda(popup, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PopupShownSuspendLambda) create((Continuation<?>) ((Continuation) obj))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpBasePopup@4beb.load$2$onComponentShown$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown before any view is touched.
        ResultUtils.throwOnFailure(obj);
        ViewVisibilityUtils3.showView(popup.contentView);
        PdpScrollStateController scrollController = popup.holder.host.get();
        // host.get() can return null, in which case only the content view is shown.
        if (scrollController != null) {
            scrollController.setSheetShowing(true);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpBasePopup@4beb.load$2$onComponentShown$1");
        return unit;
    }
}
