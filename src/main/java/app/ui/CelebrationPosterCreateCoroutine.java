package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fills a poster view from a bitmap and an effect held in ObjectRef holders. The holders are
 * shared with the launching code, so their elements are read when this runs, not when it is built.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.celebration.CelebrationPosterComponent$createPoster$1$2$1",
        fileName = "CelebrationPosterComponent.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class CelebrationPosterCreateCoroutine extends SuspendLambda
        implements Function2 {

    public final CelebrationPosterComponent component;
    public final View view;
    public final ObjectRef<Bitmap> bitmapRef;
    public final ObjectRef<Effect> effectRef;

    /**
     * @param component The component that owns poster-creation logic
     * @param view The poster view being rendered
     * @param bitmapRef Holder for the source bitmap
     * @param effectRef Holder for the effect applied to the poster
     * @param completion The continuation to resume with the result of this coroutine
     */
    public CelebrationPosterCreateCoroutine(CelebrationPosterComponent component, View view,
                                             ObjectRef<Bitmap> bitmapRef,
                                             ObjectRef<Effect> effectRef,
                                             Continuation<? super CelebrationPosterCreateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.component = component;
        this.view = view;
        this.bitmapRef = bitmapRef;
        this.effectRef = effectRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create passes the same holders along, not their current elements.
        return (Continuation<Unit>) (Continuation) new CelebrationPosterCreateCoroutine(component, view, bitmapRef, effectRef,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((CelebrationPosterCreateCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The poster-populate resumption point.
     *
     * Hands the bitmap and effect held by the captured refs to the component,
     * together with the poster view, and lets the component lay the poster out.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CelebrationPosterComponent@e211.createPoster$1$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        // The source bitmap goes in first. A null element is passed to the component unchanged.
        component.populateSourceBitmap(view, bitmapRef.element);
        component.notifyPosterPopulated(view);
        // The effect is applied after the bitmap and the populate notice. Layout comes last, after
        // every content step.
        component.applyEffect(effectRef.element, view);
        component.applyPosterLayout(view);

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("CelebrationPosterComponent@e211.createPoster$1$2$1");

        return unitResult;
    }
}
