/*
 * Property reference to the eventNoDataFail field of SpaceStateBuilder, built on the app's
 * PropertyReference base and shared as INSTANCE.
 */
package app.ui;

public final class OtherNoDataFailProperty extends PropertyReference {
    public static final OtherNoDataFailProperty INSTANCE = new OtherNoDataFailProperty();

    public OtherNoDataFailProperty() {
        super(SpaceStateBuilder.class, "eventNoDataFail", "getEventNoDataFail()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReference
    public final Object get(Object obj) {
        // The cast is unchecked, so a non-SpaceStateBuilder argument throws ClassCastException.
        return ((SpaceStateBuilder) obj).eventNoDataFail;
    }
}
