/*
 * Provides one shared property reference that reads showExposedComment from an
 * ExposedCommentVMState, giving PropertyRef the owner class, property name and getter signature.
 */
package app.ui;

public final class ExposedCommentRefOne extends PropertyRef {
    public static final ExposedCommentRefOne instance = new ExposedCommentRefOne();

    public ExposedCommentRefOne() {
        super(ExposedCommentVMState.class, "showExposedComment", "getShowExposedComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExposedCommentVMState) obj).showExposedComment;
    }
}
