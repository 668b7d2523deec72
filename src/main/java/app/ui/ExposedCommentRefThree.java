/*
 * Provides one shared property reference that reads showExposedComment from a
 * FypExposedCommentVMState, giving PropertyRef the owner class, property name and getter
 * signature.
 */
package app.ui;

public final class ExposedCommentRefThree extends PropertyRef {
    public static final ExposedCommentRefThree instance = new ExposedCommentRefThree();

    public ExposedCommentRefThree() {
        super(FypExposedCommentVMState.class, "showExposedComment", "getShowExposedComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FypExposedCommentVMState) obj).showExposedComment;
    }
}
