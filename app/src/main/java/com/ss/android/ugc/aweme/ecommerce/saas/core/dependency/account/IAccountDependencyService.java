package com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account;

/** What the commerce features ask the host about the account: who is signed in, and the device. */
public interface IAccountDependencyService {
    /** The signed-in user's id, as text. */
    String getUserId();

    String getDeviceId();

    boolean isLogin();
}
