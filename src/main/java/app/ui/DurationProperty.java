/*
 * Shared INSTANCE naming the Integer duration of AiCreateConfigurationState; get casts the
 * receiver and returns the field as is.
 */
package app.ui;

public final class DurationProperty extends PropertyReference {

    public static final DurationProperty INSTANCE = new DurationProperty();

    public DurationProperty() {
        super(AiCreateConfigurationState.class, "duration", "getDuration()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).duration;
    }
}
