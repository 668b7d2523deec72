package com.ss.android.ugc.aweme.services;

/**
 * The main module's service, looked up through the service manager.
 */
public interface IMainService {
}
