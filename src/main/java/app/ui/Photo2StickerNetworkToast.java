/*
 * Coroutine body that shows one toast on the component's activity, using a fixed string resource
 * and the code 1034 passed to ToastHelper5.show. invoke builds a fresh instance through create,
 * which carries over only the component, then runs invokeSuspend at once with Unit. The body never
 * suspends, so it finishes within that one call and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent$isNetworkStable$2", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerNetworkToast extends CoroutineLambda implements Function2 {
    public final Photo2StickerTopBarComponent component;

    public Photo2StickerNetworkToast(Photo2StickerTopBarComponent photo2StickerTopBarComponent, CoroutineContinuation<? super Photo2StickerNetworkToast> continuation) {
        // Arity 2 matches the Function2 shape of a receiver plus a continuation that invoke
        // accepts.
        super(2, (CoroutineContinuation) continuation);
        this.component = photo2StickerTopBarComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation) new Photo2StickerNetworkToast(this.component, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("Photo2StickerTopBarComponent@4618.isNetworkStable$2");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failure carried in the resume value is rethrown here, before any UI work happens.
        ResultUtils.throwOnFailure(obj);
        HostActivity activity = this.component.getActivity();
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.messageRes(com.ss.android.ugc.tiktok.lite.R.string.lft);
        ToastHelper5.show(activity, 1034, creativeToastBuilder);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("Photo2StickerTopBarComponent@4618.isNetworkStable$2");
        return unit;
    }
}
