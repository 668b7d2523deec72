/*
 * Zero-argument function that builds a cached account-user record for the owning cache entry's
 * uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.user.UserStore;

import kotlin.jvm.functions.Function0;

public final class AccountUserCacheFactory extends LambdaBase implements Function0 {
    public final UserCacheEntry owner;

    public AccountUserCacheFactory(UserCacheEntry entry) {
        this.owner = entry;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Keys the record by the owner's uid and the name "account_user_info", seeding it with an
        // AccountUser that carries only that uid, empty strings, false flags and zero counts.
        return new CachedUser<>(this.owner.uid, "account_user_info", new UserStore.AccountUser(this.owner.uid, "", "", false, "", "", false, 0, 0));
    }
}
