/*
 * Singleton property reference to the boolean exitPayPage of OrderSubmitState. Its get reads the
 * field directly.
 */
package app.ui;

public final class ExitPayPageProperty extends StatePropertyReference {
    public static final ExitPayPageProperty INSTANCE = new ExitPayPageProperty();

    public ExitPayPageProperty() {
        super(OrderSubmitState.class, "exitPayPage", "getExitPayPage()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).exitPayPage;
    }
}
