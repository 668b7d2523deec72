/*
 * Kotlin property reference that reads pushOffReasonsData, a Pair, from a PushSettingsLoginState.
 */
package app.ui;

public final class PushOffReasonsProperty extends PropertyReference3 {

    public static final PushOffReasonsProperty INSTANCE = new PushOffReasonsProperty();

    public PushOffReasonsProperty() {
        super(PushSettingsLoginState.class, "pushOffReasonsData", "getPushOffReasonsData()Lkotlin/Pair;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a PushSettingsLoginState, or the cast throws.
        return ((PushSettingsLoginState) obj).pushOffReasonsData;
    }
}
