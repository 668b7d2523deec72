package com.ss.android.ugc.aweme.im.saas.host.api.im;

/**
 * The privacy settings of the messaging service, as the host API hands them on.
 */
public interface IIMPrivacySettings {
}
