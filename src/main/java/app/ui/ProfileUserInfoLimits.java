/*
 * Exposes two values held by ProfileUserInfoManageBaseComponent, a text limit and an icon color
 * attribute, each unboxed from Number to int.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.ProfileUserInfoManageBaseComponent;

public final class ProfileUserInfoLimits {
    public static int getUserInfoTextLimit() {
        return ((Number) ProfileUserInfoManageBaseComponent.textLimit.getValue()).intValue();
    }

    public static int getUserInfoIconColorAttr() {
        return ((Number) ProfileUserInfoManageBaseComponent.iconColorAttr.getValue()).intValue();
    }
}
