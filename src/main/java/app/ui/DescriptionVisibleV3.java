/*
 * Kotlin Function1 bound to a PostModeCommentListFragmentV3 that passes its Boolean argument to
 * onDescriptionVisible(boolean).
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionVisibleV3 extends FunctionReferenceBase implements Function1 {
    public DescriptionVisibleV3(PostModeCommentListFragmentV3 updateDurationTracking) {
        super(1, updateDurationTracking, PostModeCommentListFragmentV3.class, "onDescriptionVisible", "onDescriptionVisible(Z)V", 0); }
    /**
     * The argument is unboxed, so a null or non-Boolean value throws before the call. The method
     * always returns Unit.
     */
    @Override public Object invoke(Object isDescriptionVisible) {
        ((PostModeCommentListFragmentV3) this.receiver).onDescriptionVisible(((Boolean) isDescriptionVisible).booleanValue());
        return Unit.INSTANCE;
    }
}
