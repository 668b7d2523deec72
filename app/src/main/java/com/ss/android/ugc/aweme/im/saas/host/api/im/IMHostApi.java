package com.ss.android.ugc.aweme.im.saas.host.api.im;

/**
 * What the host app offers the messaging SDK, found through the service lookup (none may be
 * registered, so the lookup can give null).
 */
public interface IMHostApi {
    Companion instance = new Companion();

    /** The privacy settings of the messaging service. */
    IIMPrivacySettings getImStats();

    boolean isImEnabled();

    final class Companion {
    }
}
