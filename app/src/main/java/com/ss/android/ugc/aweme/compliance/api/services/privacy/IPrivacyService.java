package com.ss.android.ugc.aweme.compliance.api.services.privacy;

/**
 * The user's privacy settings, bound in ServiceManager; the build's files hand it on.
 */
public interface IPrivacyService {
}
