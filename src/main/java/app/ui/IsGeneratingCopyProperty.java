/*
 * Property reference to PageState's isGeneratingStatic flag; get casts its argument and returns
 * the flag boxed as a Boolean.
 */
package app.ui;

import X._18oh;

public final class IsGeneratingCopyProperty extends _18oh {
    public static final IsGeneratingCopyProperty INSTANCE = new IsGeneratingCopyProperty();

    public IsGeneratingCopyProperty() {
        super(PageState.class, "isGeneratingStatic", "isGeneratingStatic()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PageState) obj).isGeneratingStatic);
    }
}
