package com.ss.android.ugc.aweme.im.saas.host.api.infra;

/** The messaging module's infrastructure service, which its users initialise before use. */
public interface IMInfraService {
    void ensureInit();
}
