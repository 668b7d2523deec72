/*
 * Second singleton reference to the same SeriesDraftState description property, with an identical
 * getter signature. get returns the String field of the cast receiver.
 */
package app.ui;

public final class DescriptionPropertyRefCopy extends PropertyReference {
    public static final DescriptionPropertyRefCopy INSTANCE = new DescriptionPropertyRefCopy();
    
    public DescriptionPropertyRefCopy() {
        super(SeriesDraftState.class, "description", "getDescription()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).description;
    }
}
