/*
 * A shared singleton reads the remaining-time field of a loading-state object through the
 * property-reference interface.
 */
package app.ui;

public final class RemainTimeProperty extends PropertyReferenceBase {
    public static final RemainTimeProperty INSTANCE = new RemainTimeProperty();

    public RemainTimeProperty() {
        // The getter signature declares a pair return type, which matches the field read below.
        super(GenerationLoadingState.class, "remainTime", "getRemainTime()Lkotlin/Pair;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Returns the stored pair object itself rather than a copy.
        return ((GenerationLoadingState) obj).remainTime;
    }
}
