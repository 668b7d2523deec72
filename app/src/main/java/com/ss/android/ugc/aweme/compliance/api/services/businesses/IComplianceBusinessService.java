package com.ss.android.ugc.aweme.compliance.api.services.businesses;

/**
 * The compliance rules of the app's businesses, bound in ServiceManager.
 */
public interface IComplianceBusinessService {
    /** Whether the compliance business switch is on; the callers ask it with true and with false. */
    boolean isEnabled(boolean defaultValue);
}
