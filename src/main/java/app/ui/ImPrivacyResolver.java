/*
 * Decides from IM privacy settings whether messaging is open, and to whom. isMessagingPermitted is
 * the shared gate: the settings must be present, the profile-visitor gate on, the account logged
 * in and no under-16 restriction active, and then the settings' restricted flag decides.
 * getWhoCanMessage maps the maximum restriction to a ChatPrivacyLevel. isMessageAllowedCached
 * prefers a fresh cached Boolean from ActivityStatusCache2 over the live setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;
import com.ss.android.ugc.aweme.im.saas.host.api.im.callback.IIMUnder16Proxy;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ImPrivacyResolver {
    public static final int DEFAULT = 0;

    public static ChatPrivacyLevel getWhoCanMessage(IIMPrivacySettings iIMPrivacySettings) {
        if (iIMPrivacySettings == null) {
            return ChatPrivacyLevel.NO_ONE;
        }
        if (!isMessagingPermitted(iIMPrivacySettings)) {
            return ChatPrivacyLevel.NO_ONE;
        }
        // With the chatroom feature on, restriction 1 means PUBLIC and 4 means FRIENDS; any other
        // value, such as 2, gives NO_ONE.
        if (ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
            int maxRestriction = iIMPrivacySettings.getMaxRestriction();
            if (maxRestriction == 1) {
                return ChatPrivacyLevel.PUBLIC;
            }
            if (maxRestriction != 4) {
                return ChatPrivacyLevel.NO_ONE;
            }
            return ChatPrivacyLevel.FRIENDS;
        }
        // Without the feature, only restriction 1 opens messaging, and then only to FRIENDS.
        int maxRestriction2 = iIMPrivacySettings.getMaxRestriction();
        if (maxRestriction2 == 1) {
            return ChatPrivacyLevel.FRIENDS;
        }
        return ChatPrivacyLevel.NO_ONE;
    }

    public static boolean isMessageAllowedCached(IIMPrivacySettings iIMPrivacySettings) {
        Object obj;
        if (iIMPrivacySettings == null) {
            return false;
        }
        if (!isMessagingPermitted(iIMPrivacySettings)) {
            return false;
        }
        String activityStatusKey = ActivityStatusKey.getActivityStatusKey();
        ReentrantReadWriteLock.ReadLock readLock = ActivityStatusCache2.cacheLock.readLock();
        readLock.lock();
        try {
            CacheData4 cacheData4 = ActivityStatusCache2.cache.get(activityStatusKey);
            // Entries 5000 ms old or older count as missing, so one written 4999 ms ago is used
            // and one written 5000 ms ago is not.
            if (cacheData4 == null || System.currentTimeMillis() - cacheData4.timestamp >= 5000) {
                obj = null;
            } else {
                obj = cacheData4.data;
            }
        } finally {
            readLock.unlock();
        }
        Object obj2 = obj;
        Boolean bool = null;
        // A cached value that is not a Boolean is ignored, and the live isPrivacyEnabled value is
        // used instead.
        if (obj2 instanceof Boolean) {
            bool = (Boolean) obj2;
        }
        if (bool != null) {
            return bool.booleanValue();
        }
        return iIMPrivacySettings.isPrivacyEnabled();
    }

    public static boolean isMessagingPermitted(IIMPrivacySettings iIMPrivacySettings) {
        boolean z;
        if (iIMPrivacySettings == null) {
            return false;
        }
        if (!ProfileVisitorGate.isEnabled()) {
            return false;
        }
        if (!((AccountService2) ServiceLocator15.accountService.get()).isLogin()) {
            return false;
        }
        // A missing under-16 proxy counts as unrestricted.
        IIMUnder16Proxy value = Under16ProxyHolder.lazyProxy.getValue();
        if (value != null) {
            z = value.isUnder16Restricted();
        } else {
            z = false;
        }
        if (z) {
            return false;
        }
        return iIMPrivacySettings.isPrivacyRestricted();
    }
}
