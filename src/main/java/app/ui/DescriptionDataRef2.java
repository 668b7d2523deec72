/*
 * Shared property reference exposing a LoadedState's descriptionData, so observers can pick out
 * that one field of the loaded state.
 */
package app.ui;

public final class DescriptionDataRef2 extends PropertyReference {
    public static final DescriptionDataRef2 INSTANCE;

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if the receiver is not a LoadedState.
        return ((LoadedState) obj).descriptionData;
    }

    public DescriptionDataRef2() {
        super(LoadedState.class, "descriptionData",
                "getDescriptionData()Lcom/ss/android/ugc/aweme/translation/state/DescriptionData;", 0);
    }

    static {
        // INSTANCE is the only object the class creates itself.
        DescriptionDataRef2 descriptionDataRef2 = new DescriptionDataRef2();
        INSTANCE = descriptionDataRef2;
    }
}
