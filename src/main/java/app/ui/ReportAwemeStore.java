/*
 * On construction, opens a Keva repo named report_aweme plus the current kids account's user id;
 * awemeIds is left null.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService;

import java.util.List;

public final class ReportAwemeStore {
    public List<String> awemeIds;
    public final Keva repo;

    public ReportAwemeStore() {
        StringBuilder sb = StringBuilderPool.obtain().append("report_aweme");
        KidsAccountInfo accountInfo = ServiceManager.get().getService(IKidsAccountService.class).getCurrentAccount();
        // With no current account, null is appended, so the repo name becomes report_awemenull.
        this.repo = Keva.getRepo(StringBuilderPool.release(sb.append(accountInfo != null ? accountInfo.getUserId() : null)));
    }
}
