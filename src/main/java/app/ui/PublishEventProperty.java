/*
 * Reflective property reference whose get casts the receiver to BulletinPublishPanelState and
 * reads publishEvent; a single shared INSTANCE is exposed.
 */
package app.ui;

// Property reference to BulletinPublishPanelState.publishEvent
public final class PublishEventProperty extends PropertyReference3 {
    public static final PublishEventProperty INSTANCE = new PublishEventProperty();

    @Override
    public Object get(Object receiver) {
        return ((BulletinPublishPanelState) receiver).publishEvent;
    }

    public PublishEventProperty() {
        // Passes the owner class, the property name and the JVM getter signature to the base
        // reference.
        super(BulletinPublishPanelState.class,
                        "publishEvent",
                        "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
                        0);
    }
}
