/*
 * Suspend lambda that shows a toast with a tick icon on the multi-image preview fragment. create
 * makes a new instance bound to the same context and fragment. invoke builds one through create
 * and runs it with Unit. invokeSuspend picks the message from two feature flags and shows it. The
 * body has no suspension point, so one call runs it to the end between the begin and end trace
 * markers.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment$saveImage$4", f = "TakoMultiImagePreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class MultiImageSaveSuccessCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final TakoMultiImagePreviewFragment fragment;

    public MultiImageSaveSuccessCoroutine(Context context, TakoMultiImagePreviewFragment takoMultiImagePreviewFragment, Continuation<? super MultiImageSaveSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fragment = takoMultiImagePreviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MultiImageSaveSuccessCoroutine multiImageSaveSuccessCoroutine = new MultiImageSaveSuccessCoroutine(this.context, this.fragment, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) multiImageSaveSuccessCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a fresh instance from create, so separate runs do not share a label
        // or result.
        return ((MultiImageSaveSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoMultiImagePreviewFragment@d819.saveImage$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows before any resource lookup or
        // toast.
        ResultKt.throwOnFailure(obj);
        Resources resources = this.context.getResources();
        int textRes;
        // The generation flag is checked first. If it is on, the text is akr whatever the reprint
        // flag says. If it is off, reprint on gives tg0 and both off give ajf.
        if (MultiImageGenerationFlag.isEnabled()) {
            textRes = com.ss.android.ugc.tiktok.lite.R.string.akr;
        } else {
            textRes = ReprintFlag.isEnabled() ? com.ss.android.ugc.tiktok.lite.R.string.tg0 : com.ss.android.ugc.tiktok.lite.R.string.ajf;
        }
        String string = resources.getString(textRes);
        // The icon and attribute ids are boxed because showFragmentText takes them as Integer
        // objects.
        BotToast.showFragmentText(this.fragment, string, Boxing.boxInt(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_circle_fill), Boxing.boxInt(com.ss.android.ugc.tiktok.lite.R.attr.a0r));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoMultiImagePreviewFragment@d819.saveImage$4");
        return unit;
    }
}
