/*
 * Inserts a LoginPromptAweme just before the first square-type item, gated on an experiment switch
 * and the current account. isApplicable returns true only when ExperimentUtils5.isEnabled() holds,
 * the current user's account type is not 3, and the account service reports a login.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LoginGatedInserter extends AwemeInterceptor<Unit> {
    public LoginGatedInserter() {
        super(/* state= */ Unit.INSTANCE);
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        int i;
        User curUser;
        if (!ExperimentUtils5.isEnabled()) {
            return false;
        }
        // A missing service or user counts as account type 0, which passes the type check.
        IAccountUserService service = ServiceLocator31.getService();
        if (service != null) {
            curUser = service.getCurUser();
        } else {
            curUser = null;
        }
        if (curUser != null) {
            i = curUser.getAccountType();
        } else {
            i = 0;
        }
        if (i == 3) {
            return false;
        }
        // The service is looked up again, and a null service here makes the step not applicable.
        IAccountUserService service2 = ServiceLocator31.getService();
        if (service2 != null && service2.isLogin()) {
            return true;
        }
        return false;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ArrayList<Aweme> arrayList = (ArrayList<Aweme>) list;
        int i = 0;
        // When there is no square-type item, the list is left unchanged.
        for (Object obj : arrayList) {
            if (AwemeExtKt.isMDPSquareType((Aweme) obj)) {
                if (i <= arrayList.size() - 1) {
                    // For example [A, Square, B] becomes [A, Prompt, Square, B]; returning at once
                    // means iteration does not go on over the changed ArrayList, which would throw
                    // ConcurrentModificationException.
                    ListProtector.add(list, i, new LoginPromptAweme());
                    return;
                }
                return;
            }
            i++;
        }
    }
}
