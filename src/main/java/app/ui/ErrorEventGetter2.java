/*
 * Property reference that reads the errorEvent field of a TemplateFeedSceneStates object, shared
 * through the single INSTANCE.
 */
package app.ui;

public final class ErrorEventGetter2 extends PropertyAccessorReference {
    public static final ErrorEventGetter2 INSTANCE = new ErrorEventGetter2();

    public ErrorEventGetter2() {
        super(TemplateFeedSceneStates.class, "errorEvent", "getErrorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).errorEvent;
    }
}
