/*
 * No-argument function that returns the feed record DAO from the cold-cache database instance,
 * fetched again on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.database.ColdCacheDataBase;

import kotlin.jvm.functions.Function0;

public final class ColdCacheDaoProvider extends LambdaBase implements Function0 {
    public final Object invoke() {
        return ColdCacheDataBase.instance.getValue().feedPbRecordDao();
    }

    public ColdCacheDaoProvider() {
        super(0);
    }

}
