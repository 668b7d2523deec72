/*
 * Singleton property reference whose get reads the closeCircleMiddlePage field from a
 * VisualSearchBackgroundState receiver. The constructor passes the owner class, the property name
 * and a JVM getter signature to PropertyReference, and a receiver of any other type makes get
 * throw ClassCastException.
 */
package app.ui;

public final class CloseCircleMiddlePageProperty extends PropertyReference {
    public static final CloseCircleMiddlePageProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((VisualSearchBackgroundState) receiver).closeCircleMiddlePage;
    }

    public CloseCircleMiddlePageProperty() {
        super(VisualSearchBackgroundState.class, "closeCircleMiddlePage", "getCloseCircleMiddlePage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    static {
        INSTANCE = new CloseCircleMiddlePageProperty();
    }
}
