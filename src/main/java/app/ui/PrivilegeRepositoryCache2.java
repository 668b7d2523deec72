/*
 * A single shared LruCache7 instance keyed by String that holds PrivilegeRepository objects, built
 * with the value 100.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.repository.PrivilegeRepository;

public final class PrivilegeRepositoryCache2 extends LruCache7<String, PrivilegeRepository> {
    public static final PrivilegeRepositoryCache2 INSTANCE = new PrivilegeRepositoryCache2();

    public PrivilegeRepositoryCache2() {
        super(100);
    }
}
