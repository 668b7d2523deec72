/*
 * Singleton property reference that reads the closeDetailPage field of a CommentBuilder. The
 * constructor hands _18oh the owner class, property name and JVM getter signature.
 */
package app.ui;

import X._18oh;

/**
 * Property reference to CommentBuilder's closeDetailPage.
 */
public final class CloseDetailPageProperty extends _18oh {

    public static final CloseDetailPageProperty INSTANCE = new CloseDetailPageProperty();

    public CloseDetailPageProperty() {
        super(CommentBuilder.class, "closeDetailPage", "getCloseDetailPage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a CommentBuilder throws ClassCastException, and a null receiver
        // throws NullPointerException on the field read.
        CommentBuilder builder = (CommentBuilder) receiver;
        return builder.closeDetailPage;
    }
}
