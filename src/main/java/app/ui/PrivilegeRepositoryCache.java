/*
 * Single shared LruCache7 instance that maps String keys to PrivilegeRepository objects and is
 * constructed with 100.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository;

public final class PrivilegeRepositoryCache extends LruCache7<String, PrivilegeRepository> {
    /**
     * All users share this INSTANCE, so entries put by one caller are visible to every other.
     */
    public static final PrivilegeRepositoryCache INSTANCE = new PrivilegeRepositoryCache();

    public PrivilegeRepositoryCache() {
        super(100);
    }
}
