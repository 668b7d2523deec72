package com.ss.android.ugc.aweme.compliance.api.services.whythisvideo;

/**
 * Why a video was recommended, bound in ServiceManager; the build's files hand it on.
 */
public interface IWhyThisVideoService {
}
