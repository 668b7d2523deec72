/*
 * Singleton mutable property reference to the hasNaviChanged flag of ProfileNaviSwitcherState; it
 * reads the flag boxed and writes it back through the setter.
 */
package app.ui;

import com.ss.android.ugc.aweme.viewModel.ProfileNaviSwitcherState;

public final class ProfileNaviChangedAccessor extends MutablePropertyRef {
    public static final ProfileNaviChangedAccessor INSTANCE = new ProfileNaviChangedAccessor();

    public ProfileNaviChangedAccessor() {
        super(ProfileNaviSwitcherState.class, "hasNaviChanged", "getHasNaviChanged()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProfileNaviSwitcherState) obj).getHasNaviChanged());
    }

    /**
     * The value must be a non-null Boolean: null throws NullPointerException when unboxed, and any
     * other type throws ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((ProfileNaviSwitcherState) obj).setHasNaviChanged(((Boolean) obj2).booleanValue());
    }
}
