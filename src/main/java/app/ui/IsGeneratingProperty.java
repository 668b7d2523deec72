/*
 * Reads PageState's isGeneratingStatic flag through a property reference, boxing it;
 * IsGeneratingCopyProperty does the same.
 */
package app.ui;

import X._18oh;

public final class IsGeneratingProperty extends _18oh {
    public static final IsGeneratingProperty INSTANCE = new IsGeneratingProperty();

    public IsGeneratingProperty() {
        super(PageState.class, "isGeneratingStatic", "isGeneratingStatic()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PageState) obj).isGeneratingStatic);
    }
}
