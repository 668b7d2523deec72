/*
 * Reads the rescaleAndTranslateEvent field of a VisualSearchEventState through a property getter
 * reference, used through the shared INSTANCE.
 */
package app.ui;

public final class RescaleAndTranslateEventProperty extends PropertyGetterReference {
    public static final RescaleAndTranslateEventProperty INSTANCE = new RescaleAndTranslateEventProperty();

    public RescaleAndTranslateEventProperty() {
        super(VisualSearchEventState.class, "rescaleAndTranslateEvent", "getRescaleAndTranslateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException if obj is not a VisualSearchEventState.
        return ((VisualSearchEventState) obj).rescaleAndTranslateEvent;
    }
}
