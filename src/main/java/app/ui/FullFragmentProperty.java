/*
 * Singleton accessor for PageState7.fullFragment: get casts its argument to PageState7, so any
 * other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class FullFragmentProperty extends _18oh {
    public static final FullFragmentProperty INSTANCE = new FullFragmentProperty();

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).fullFragment;
    }

    public FullFragmentProperty() {
        super(PageState7.class, "fullFragment", "getFullFragment()Lkotlin/reflect/KClass;", 0);
    }
}
