package com.ss.android.ugc.aweme.compliance.api.services.teenmode;

/**
 * The protections of younger users (screen time, restricted mode), bound in ServiceManager.
 */
public interface IProtectionService {
    /** Whether restricted mode is on. */
    boolean isRestricted();
}
