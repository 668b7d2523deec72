/*
 * Property reference over ProfileState.curTabType, built from the owner class, property name and
 * getter signature passed to the super constructor.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

/**
 * ProfileState.getCurTabType 값 접근용 속성
 */
public final class CurTabTypeProperty extends PropertyReference3 {
    public static final CurTabTypeProperty INSTANCE = new CurTabTypeProperty();

    public CurTabTypeProperty() {
        super(ProfileState.class, "curTabType", "getCurTabType()I", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a ProfileState; the int comes back boxed.
        return ((ProfileState) obj).getCurTabType();
    }
}
