/*
 * Coroutine body that paints a top-to-bottom gradient behind a SmartImageView, using the colors of
 * a StyleOption's gradient. Both objects are captured by the constructor. create copies them into
 * a new instance for each continuation, and invoke runs that copy with Unit. The background is
 * left untouched when fewer than two colors are given.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl$bindBackgroundImage$1$1", f = "SocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ApplyGradientBackgroundSuspend extends SuspendLambda implements Function2 {
    // View whose background receives the gradient drawable.
    public final SmartImageView $this_apply;
    // Style whose gradient.colorList supplies the colors, in list order.
    public final StyleOption $this_bindBackgroundImage;

    public ApplyGradientBackgroundSuspend(StyleOption style, SmartImageView smartImageView, Continuation<? super ApplyGradientBackgroundSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$this_bindBackgroundImage = style;
        this.$this_apply = smartImageView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyGradientBackgroundSuspend(this.$this_bindBackgroundImage, this.$this_apply, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyGradientBackgroundSuspend) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("SocialAvatarServiceImpl@45de.bindBackgroundImage$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A gradient needs at least two colors. A list of three colors paints; a list of zero or
        // one skips drawing, and Unit is still returned.
        if (this.$this_bindBackgroundImage.gradient.colorList.size() >= 2) {
            SmartImageView smartImageView = this.$this_apply;
            StyleOption style = this.$this_bindBackgroundImage;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            // Shape 1 is GradientDrawable.OVAL, so the gradient fills an oval inscribed in the
            // view bounds rather than a rectangle.
            gradientDrawable.setShape(1);
            // With TOP_BOTTOM orientation, the first color in the list sits at the top and the
            // last at the bottom.
            gradientDrawable.setColors(ListUtils.toIntArray(style.gradient.colorList));
            smartImageView.setBackground(gradientDrawable);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.method_end("SocialAvatarServiceImpl@45de.bindBackgroundImage$1$1");
        return unit;
    }
}
