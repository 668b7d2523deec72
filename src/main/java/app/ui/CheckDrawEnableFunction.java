/*
 * Kotlin function-reference wrapper for VideoAnimFragment.checkCanDrawEnable, so it can be passed
 * as a one-argument function.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment;

import kotlin.jvm.functions.Function1;

public final class CheckDrawEnableFunction extends FunctionReferenceBase implements Function1 {
    public CheckDrawEnableFunction(Object obj) {
        // Arity 1, the bound receiver obj, and the JVM signature string identify the referenced
        // method.
        super(1, obj, VideoAnimFragment.class, "checkCanDrawEnable", "checkCanDrawEnable(Lcom/ss/android/ugc/gamora/editorpro/views/AnimationTimelineSeekBar$AnimationType;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts the argument to AnimationType and boxes the boolean result.
        return Boolean.valueOf(((VideoAnimFragment) this.receiver).checkCanDrawEnable((AnimationType) obj));
    }
}
