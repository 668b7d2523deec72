package com.ss.android.ugc.aweme.ecommerce.dependency.application;

import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;

/**
 * The shop plugin's factory of the host app's application service. The files call it only where
 * {@code MonsterPluginSwitch} is on; the build bundles no shop plugin, so it has nothing to create
 * and hands back null, which the callers report as a failed load.
 */
public final class ApplicationDependencyService {
    private ApplicationDependencyService() {
    }

    public static IECommerceHostService createIApplicationDependencyServicebyMonsterPlugin(boolean z) {
        return null;
    }
}
