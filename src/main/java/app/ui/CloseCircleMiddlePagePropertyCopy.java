/*
 * Singleton property reference that reads closeCircleMiddlePage from a VisualSearchBackgroundState
 * receiver, using the same owner class, name and getter signature as
 * CloseCircleMiddlePageProperty. A receiver of any other type makes get throw ClassCastException.
 */
package app.ui;

public final class CloseCircleMiddlePagePropertyCopy extends PropertyReference {
    public static final CloseCircleMiddlePagePropertyCopy INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((VisualSearchBackgroundState) receiver).closeCircleMiddlePage;
    }

    public CloseCircleMiddlePagePropertyCopy() {
        super(VisualSearchBackgroundState.class, "closeCircleMiddlePage", "getCloseCircleMiddlePage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    static {
        INSTANCE = new CloseCircleMiddlePagePropertyCopy();
    }
}
