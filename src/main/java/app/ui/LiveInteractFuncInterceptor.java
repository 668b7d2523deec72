/*
 * Blocks interaction for users restricted from INTERACT. It reports an interactLimit interception
 * and logs the source before returning true. Unrestricted users get false.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

public final class LiveInteractFuncInterceptor implements InteractInterceptor {
    @Override
    public final boolean intercept(String source) {
        if (UserService.getInstance().user().isRestricted(CommentPermission3.INTERACT)) {
            LinkMicTrackingHelper.reportInterceptedEntrance("interactLimit");
            LinkMicALogger.iWithDefaults(12, BizType5.BIZ.getValue() + "_LiveInteractFuncInterceptor_" + 26,
                    "onInteractIconClickForApply intercepted by LiveInteractFuncInterceptor, from: " + source, null, null
            );
            return true;
        }
        return false;
    }
}
