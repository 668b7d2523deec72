/*
 * Singleton property reference that reads the boolean isEntering field of a MeditationViewState2.
 */
package app.ui;

public final class IsEnteringProperty extends PropertyReference {

    public static final IsEnteringProperty INSTANCE = new IsEnteringProperty();

    @Override
    public final Object get(Object obj) {
        // The primitive is boxed with Boolean.valueOf, because get returns Object.
        return Boolean.valueOf(((MeditationViewState2) obj).isEntering);
    }

    public IsEnteringProperty() {
        super(MeditationViewState2.class, "isEntering", "isEntering()Z", 0);
    }
}
