package com.ss.android.ugc.aweme.compliance.api;

import com.ss.android.ugc.aweme.compliance.api.services.algorefresh.IAlgoRefreshService;
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService;
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService;
import com.ss.android.ugc.aweme.compliance.api.services.privateaccount.IPrivateAccountService;
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService;
import com.ss.android.ugc.aweme.compliance.api.services.whythisvideo.IWhyThisVideoService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * The compliance services, each the implementation that ServiceManager holds for it (null where
 * none is bound).
 */
public final class ComplianceServiceProvider {
    public static final ComplianceServiceProvider INSTANCE = new ComplianceServiceProvider();

    private ComplianceServiceProvider() {
    }

    public static IComplianceBusinessService getComplianceBusinessService() {
        return ServiceManager.get().getService(IComplianceBusinessService.class);
    }

    public static IProtectionService getProtectionService() {
        return ServiceManager.get().getService(IProtectionService.class);
    }

    public static IPrivacyService getPrivacyService() {
        return ServiceManager.get().getService(IPrivacyService.class);
    }

    public static IWhyThisVideoService getWhyThisVideoService() {
        return ServiceManager.get().getService(IWhyThisVideoService.class);
    }

    public static IPrivateAccountService getPrivateAccountService() {
        return ServiceManager.get().getService(IPrivateAccountService.class);
    }

    public static IAlgoRefreshService getAlgoRefreshService() {
        return ServiceManager.get().getService(IAlgoRefreshService.class);
    }
}
