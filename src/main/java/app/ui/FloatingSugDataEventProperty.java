/*
 * Singleton property reference that returns the floatingSugDataEvent field of a MessageRepoState2,
 * registered under the same name with a getter whose signature returns an AssemEvent.
 */
package app.ui;

public final class FloatingSugDataEventProperty extends PropertyReference {
    public static final FloatingSugDataEventProperty INSTANCE = new FloatingSugDataEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState2) obj).floatingSugDataEvent;
    }

    public FloatingSugDataEventProperty() {
        super(MessageRepoState2.class, "floatingSugDataEvent", "getFloatingSugDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
