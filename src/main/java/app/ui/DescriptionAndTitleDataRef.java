/*
 * Singleton property reference that reads descriptionAndTitleData from a LoadedState, letting
 * state-observing code name that field as an object instead of a lambda.
 */
package app.ui;

public final class DescriptionAndTitleDataRef extends PropertyReference {
    public static final DescriptionAndTitleDataRef INSTANCE;

    @Override
    public final Object get(Object obj) {
        // The cast requires a LoadedState receiver; any other type throws ClassCastException.
        return ((LoadedState) obj).descriptionAndTitleData;
    }

    public DescriptionAndTitleDataRef() {
        super(LoadedState.class, "descriptionAndTitleData",
                "getDescriptionAndTitleData()Lcom/ss/android/ugc/aweme/feed/desc/DescTitleTranslationData;", 0);
    }

    static {
        // Created once, when the class is initialized.
        DescriptionAndTitleDataRef descriptionAndTitleDataRef = new DescriptionAndTitleDataRef();
        INSTANCE = descriptionAndTitleDataRef;
    }
}
