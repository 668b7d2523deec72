/*
 * Decides whether the mall tab shows and which state it reports. shouldShowMallTab requires the
 * deferred profile feed variant to be 1. It then shows the tab to logged-out users, and to
 * logged-in users whose mall tab info allows display, unless the protection service is restricted.
 * getMallTabState returns 0 when the tab is hidden, and otherwise the MallTabStateHolder value.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.TTMallTabRelatedUserInfo;

public final class MallTabGate {

    public static final MallTabGate INSTANCE;
    public static final DeferredValue2 profileFeedVariant;

    static {
        MallTabGate gate = new MallTabGate();
        INSTANCE = gate;
        profileFeedVariant = LazyFactory2.create(new ProfileFeedTabVariant());
    }

    public static int getMallTabState() {
        if (!shouldShowMallTab()) {
            return 0;
        }
        Number n = (Number) MallTabStateHolder.state.getValue();
        return n.intValue();
    }

    public static boolean shouldShowMallTab() {
        if (((Number) profileFeedVariant.getValue()).intValue() != 1) {
            return false;
        }
        IAccountService service = ServiceManager.get().getService(IAccountService.class);
        boolean isLogin = service.getUserService().isLogin();
        AccountUserServiceImpl impl = (AccountUserServiceImpl) ServiceLocator31.getAccountService();
        // mallTabUserInfo can be null, and a null value hides the tab for a logged-in user.
        TTMallTabRelatedUserInfo userInfo = impl.getCurUser().mallTabUserInfo;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("shouldShowMallTab: ");
        // The logged value leaves out the compliance check, so the log can read true while the
        // method returns false.
        sb.append(!isLogin || (userInfo != null && userInfo.isMallTabDisplay()));
        StringBuilderUtils.log(sb);
        if ((!isLogin || (userInfo != null && userInfo.isMallTabDisplay()))
                && !ComplianceServiceProvider.getProtectionService().isRestricted()) {
            return true;
        }
        return false;
    }

}
