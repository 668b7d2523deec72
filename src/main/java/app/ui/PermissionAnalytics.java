/*
 * Sends organisation permission analytics events. Each method builds a ParamsBuilder, adds its
 * values with putSanitized in a fixed order, and hands the params to EventTracker_43.trackEventAll
 * under its event name. The methods are static, so INSTANCE is not needed to call them.
 */
package app.ui;

public final class PermissionAnalytics {
    public static final PermissionAnalytics INSTANCE = new PermissionAnalytics();

    /**
     * The confirm and popup events take the same three parameters and differ only in event name.
     */
    public static void trackConfirmClick(String btnClick, String permissionStatus, String userRole) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("btn_click", btnClick);
        builder.putSanitized("permission_status", permissionStatus);
        builder.putSanitized("user_role", userRole);
        EventTracker_43.trackEventAll("org_permission_confirm_click", builder.params);
    }

    public static void trackInviteSent(String btnClick, boolean isEmail) {
        ParamsBuilder builder = new ParamsBuilder();
        // The boolean is mapped to a fixed string: true gives email, false gives phone.
        builder.putSanitized("invite_type", isEmail ? "email" : "phone");
        builder.putSanitized("btn_click", btnClick);
        EventTracker_43.trackEventAll("org_permission_invite_sent_click", builder.params);
    }

    public static void trackPopupClick(String btnClick, String permissionStatus, String userRole) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("btn_click", btnClick);
        builder.putSanitized("permission_status", permissionStatus);
        builder.putSanitized("user_role", userRole);
        EventTracker_43.trackEventAll("org_permission_popup_click", builder.params);
    }
}
