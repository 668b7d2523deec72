/*
 * Property reference to the Integer resetColorRes of FilterComposerState; get reads that field
 * from the state object passed in.
 */
package app.ui;

public final class ResetColorResProperty extends PropertyReference {
    public static final ResetColorResProperty instance = new ResetColorResProperty();

    public ResetColorResProperty() {
        super(FilterComposerState.class, "resetColorRes", "getResetColorRes()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterComposerState) obj).resetColorRes;
    }
}
