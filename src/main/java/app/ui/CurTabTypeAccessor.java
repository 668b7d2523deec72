/*
 * Property reference that reads curTabType from a ProfileState; the super call supplies the owner
 * class, property name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class CurTabTypeAccessor extends PropertyReference3 {
    public static final CurTabTypeAccessor INSTANCE = new CurTabTypeAccessor();

    public CurTabTypeAccessor() {
        super(ProfileState.class, "curTabType", "getCurTabType()I", 0);
    }

    @Override
    public Object get(Object it) {
        // Returns the int tab type boxed.
        return ((ProfileState) it).getCurTabType();
    }
}
