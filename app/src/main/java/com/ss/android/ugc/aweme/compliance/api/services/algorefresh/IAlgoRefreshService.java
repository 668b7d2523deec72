package com.ss.android.ugc.aweme.compliance.api.services.algorefresh;

/**
 * The refresh of the user's recommendations, bound in ServiceManager; the build's files hand it on.
 */
public interface IAlgoRefreshService {
}
