/*
 * Singleton property reference whose get returns the descriptionData field of a LoadedState, for
 * code that selects state fields by reference.
 */
package app.ui;

public final class DescriptionDataRef extends PropertyReference {
    public static final DescriptionDataRef INSTANCE;

    @Override
    public final Object get(Object obj) {
        // Only a LoadedState receiver works; any other type fails at the cast.
        return ((LoadedState) obj).descriptionData;
    }

    public DescriptionDataRef() {
        super(LoadedState.class, "descriptionData",
                "getDescriptionData()Lcom/ss/android/ugc/aweme/translation/state/DescriptionData;", 0);
    }

    static {
        DescriptionDataRef descriptionDataRef = new DescriptionDataRef();
        INSTANCE = descriptionDataRef;
    }
}
