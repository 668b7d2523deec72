package com.ss.android.ugc.aweme;

/**
 * The account module's service, found through ServiceManager. The user services that it hands
 * out come with the account user service's interface; here it gives the account's store region.
 */
public interface IAccountService {
    /** The store region of the signed-in account, in capitals ("US", "MY" ...). */
    String getStoreRegionUpperCase();
}
