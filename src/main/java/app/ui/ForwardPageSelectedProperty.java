/*
 * Kotlin property reference to VideoDescState.forwardPageSelectedEvent, shared through the
 * INSTANCE singleton; get casts its argument to VideoDescState and reads the field directly.
 */
package app.ui;

public final class ForwardPageSelectedProperty extends PropertyReference {
    public static final ForwardPageSelectedProperty INSTANCE = new ForwardPageSelectedProperty();

    public ForwardPageSelectedProperty() {
        super(VideoDescState.class, "forwardPageSelectedEvent", "getForwardPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoDescState) obj).forwardPageSelectedEvent;
    }
}
