/*
 * Singleton that connects a signup button to the login service. A signup lambda stores the footer
 * cell in stateCallback and registers this object as listener. onLoginResult then forwards the
 * result with batchItem to that cell once and clears it.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.proactive.ActiveLoginCommentService;
import com.ss.android.ugc.aweme.service.proactive.IActiveLoginCommentService;

public final class ActiveLoginCommentHelper implements LoginResultListener {
    public static final ActiveLoginCommentHelper INSTANCE = new ActiveLoginCommentHelper();
    public static CommentBatchMoreItem batchItem;

    public static StateCallback5 stateCallback;

    public static String loginSource;
    public static final IActiveLoginCommentService loginService;

    public static boolean canShowSignup(Long value) {
        // Whether signup may be shown is decided entirely by the login service.
        return loginService.isLoginEnabled(value);
    }

    @Override
    public final void onLoginResult(boolean success, boolean flag) {
        StateCallback5 callback = stateCallback;
        if (callback != null) {
            callback.updateStatus(success, flag, batchItem);
        }
        // Cleared after each result so a later login cannot update a cell from an earlier request.
        stateCallback = null;
    }

    static {
        IActiveLoginCommentService service = ActiveLoginCommentService.getInstance();

        loginService = service;
    }
}
