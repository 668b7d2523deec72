/*
 * Property accessor that returns the exitSelectImagePage event object held by an AiCreateState,
 * shared through the static INSTANCE for all reads.
 */
package app.ui;

public final class ExitSelectImagePageProperty extends PropertyAccessor {
    public static final ExitSelectImagePageProperty INSTANCE = new ExitSelectImagePageProperty();

    public ExitSelectImagePageProperty() {
        super(AiCreateState.class, "exitSelectImagePage", "getExitSelectImagePage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).exitSelectImagePage;
    }
}
