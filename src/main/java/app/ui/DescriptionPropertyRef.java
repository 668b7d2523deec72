/*
 * Property reference to SeriesDraftState's description string. get casts its argument to
 * SeriesDraftState, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class DescriptionPropertyRef extends PropertyReference {
    public static final DescriptionPropertyRef INSTANCE = new DescriptionPropertyRef();
    
    public DescriptionPropertyRef() {
        super(SeriesDraftState.class, "description", "getDescription()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).description;
    }
}
