/*
 * Kotlin Function1 bound to a PostModeCommentListFragmentV2 that passes its Boolean argument to
 * onDescriptionVisible(boolean).
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionVisibleV2 extends FunctionReferenceBase implements Function1 {
    public DescriptionVisibleV2(PostModeCommentListFragmentV2 updatePlayTime) {
        super(1, updatePlayTime, PostModeCommentListFragmentV2.class, "onDescriptionVisible", "onDescriptionVisible(Z)V", 0); }
    /**
     * The argument is unboxed, so a null or non-Boolean value throws before the call. The method
     * always returns Unit.
     */
    @Override public Object invoke(Object isDescriptionVisible) {
        ((PostModeCommentListFragmentV2) this.receiver).onDescriptionVisible(((Boolean) isDescriptionVisible).booleanValue());
        return Unit.INSTANCE;
    }
}
