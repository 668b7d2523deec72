/*
 * Suspend lambda that reports a panel-show event for the "image_to_video_popup" panel. invoke
 * makes a new instance through create, which ignores its argument, and runs invokeSuspend on it.
 * invokeSuspend never suspends and rethrows any failure it is handed. It then reads logParams and
 * itemId from the CarouselViewModel state and passes them to EventReporter10.reportPanelShow.
 */
package app.ui;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewContent$5$1$4$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class ImageToVideoPopupAction extends SuspendLambda implements Function2 {
    public final CarouselViewModel viewModel;

    public ImageToVideoPopupAction(CarouselViewModel carouselViewModel, Continuation<? super ImageToVideoPopupAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = carouselViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageToVideoPopupAction(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageToVideoPopupAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$5$1$4$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // logParams must be non-null here, or the get calls below throw a NullPointerException.
        Map<String, String> analyticsMap = viewModel.getState().logParams;
        // enter_from, enter_method and process_id come from logParams, and any key that is absent
        // passes null for that argument, since Map.get returns null for missing keys.
        EventReporter10.reportPanelShow(EventReporter10.INSTANCE, analyticsMap.get("enter_from"), analyticsMap.get("enter_method"), analyticsMap.get("process_id"), "image_to_video_popup", viewModel.getState().itemId, null, null, null, null, null, null, null, "", 12256);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$5$1$4$1");
        return unit;
    }
}
