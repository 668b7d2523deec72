/*
 * Lets callers reach the setCleanModeEvent field of a CarouselEvents instance by property name,
 * with get casting its argument to CarouselEvents and returning that field.
 */
package app.ui;

/** Property reference to {@code CarouselEvents.setCleanModeEvent}. */
public final class CleanModeEventProperty extends PropertyReference {
    public static final CleanModeEventProperty instance = new CleanModeEventProperty();

    public CleanModeEventProperty() {
        super(CarouselEvents.class, "setCleanModeEvent", "getSetCleanModeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselEvents) obj).setCleanModeEvent;
    }
}
