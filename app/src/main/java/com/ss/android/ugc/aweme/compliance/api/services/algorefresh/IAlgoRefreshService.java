package com.ss.android.ugc.aweme.compliance.api.services.algorefresh;

/**
 * The refresh of the user's recommendations, bound in ServiceManager; the build's files hand it on.
 */
public interface IAlgoRefreshService {
    // The refresh settings that the feed's refresh assem is configured with.
    Object getRefreshConfig();
}
