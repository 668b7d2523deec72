/*
 * Builds a batched RuleHitState cache backed by a Room DAO and starts its initialization coroutine
 * right after construction. Reads and writes go through a CacheAdapter over
 * RuleHitStateRepository. Its DAO comes from a static FcpComponentDatabase that is created on
 * first use. Flushes run on the given executor wrapped in ThrottledExecutor2, or with no executor
 * when null is passed.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;
import com.ss.android.ugc.feed.platform.componentmanager.outreach.repository.FcpComponentDatabase;

import java.util.Arrays;

// 数据仓库层

/**
 * FCP 节点数据仓库，包装 RuleHitStateRepository 获得缓存层。
 */
public final class FcpComponentRepository extends BatchedCache<String, RuleHitState> {

    public FcpComponentRepository(Context appCtx, ScrollEndTaskExecutor flushExecutor) {
        super(
                new CacheAdapter<>(new RuleHitStateRepository(createRuleHitDao(appCtx))),
                new CacheManagerConfig2(
                        20,
                        100L,
                        Integer.valueOf(((Number) FeatureSetting41.lazyValue.getValue()).intValue()),
                        null,
                        new NoOpCallback14()
                ),
                flushExecutor != null ? new ThrottledExecutor2(flushExecutor) : null
        );
        // Initialization is launched on the inherited scope as soon as the super constructor
        // returns, so it begins when the repository is built.
        CoroutineLauncher4.launch(
                scope,
                null,
                null,
                new InitializeCoroutine(this, null, null, null),
                3
        );
    }

    private static RuleHitDao createRuleHitDao(Context ctx) {
        // A null context yields a null DAO, which RuleHitStateRepository then receives.
        if (ctx == null) return null;
        DatabaseLock lock = FcpComponentDatabase.LOCK;
        FcpComponentDatabase db = FcpComponentDatabase.instance;
        // The shared instance is checked outside the lock and then built and published inside it.
        // Destructive fallback, main-thread queries and multi-instance invalidation are set before
        // the migrations are added.
        if (db == null) {
            synchronized (lock) {
                DatabaseBuilder builder = DatabaseFactory.databaseBuilder(
                        ViewUtils5.getAppContext(ctx), FcpComponentDatabase.class, "fcp_component_db");
                builder.fallbackToDestructiveMigration();
                builder.allowMainThreadQueries = true;
                builder.multiInstanceInvalidation = true;
                DatabaseMigration[] migrations = FcpComponentDatabase.MIGRATIONS.toArray(new DatabaseMigration[0]);
                builder.addMigrations(Arrays.copyOf(migrations, migrations.length));
                db = (FcpComponentDatabase) builder.build();
                FcpComponentDatabase.instance = db;
            }
        }
        return db.ruleHitDao();
    }
}
