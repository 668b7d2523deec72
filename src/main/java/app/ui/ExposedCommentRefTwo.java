/*
 * Provides a separate shared reference to the same showExposedComment property of
 * ExposedCommentVMState that ExposedCommentRefOne reads.
 */
package app.ui;

public final class ExposedCommentRefTwo extends PropertyRef {
    public static final ExposedCommentRefTwo instance = new ExposedCommentRefTwo();

    public ExposedCommentRefTwo() {
        super(ExposedCommentVMState.class, "showExposedComment", "getShowExposedComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExposedCommentVMState) obj).showExposedComment;
    }
}
