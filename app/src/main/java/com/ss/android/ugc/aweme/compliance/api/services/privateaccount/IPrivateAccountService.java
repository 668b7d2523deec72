package com.ss.android.ugc.aweme.compliance.api.services.privateaccount;

/**
 * The private account setting, bound in ServiceManager; the build's files hand it on.
 */
public interface IPrivateAccountService {
}
