/*
 * Shared INSTANCE naming durationState, an Integer field of AiCreateConfigurationState separate
 * from duration; get casts the receiver and returns it.
 */
package app.ui;

public final class DurationStateProperty extends PropertyReference {

    public static final DurationStateProperty INSTANCE = new DurationStateProperty();

    public DurationStateProperty() {
        super(AiCreateConfigurationState.class, "durationState", "getDurationState()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).durationState;
    }
}
