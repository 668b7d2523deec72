/*
 * Property reference to FilterComposerState.currentCategory; the shared instance reads that String
 * field from the state object passed to get.
 */
package app.ui;

public final class CurrentCategoryProperty2 extends PropertyReference {
    public static final CurrentCategoryProperty2 instance = new CurrentCategoryProperty2();

    public CurrentCategoryProperty2() {
        super(FilterComposerState.class, "currentCategory", "getCurrentCategory()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterComposerState) obj).currentCategory;
    }
}
