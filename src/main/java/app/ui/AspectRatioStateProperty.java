/*
 * Shared INSTANCE naming the Integer aspectRatioState of AiCreateConfigurationState; get casts the
 * receiver and returns that field without unboxing it.
 */
package app.ui;

public final class AspectRatioStateProperty extends PropertyReference {

    public static final AspectRatioStateProperty INSTANCE = new AspectRatioStateProperty();

    public AspectRatioStateProperty() {
        super(AiCreateConfigurationState.class, "aspectRatioState", "getAspectRatioState()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).aspectRatioState;
    }
}
