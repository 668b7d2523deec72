package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

/**
 * Answers from the inverse of the current user's INTERACT restriction flag.
 */
public final class InteractAllowedChecker implements InteractPermission2 {
    @Override
    public final boolean isInteractAllowed() {
        return !UserService.getInstance().user().isRestricted(CommentPermission3.INTERACT);
    }
}
