/*
 * Loads the follow-feed cache from a local key-value repository into SkylightCache, at most once
 * while SkylightCache.isInitialized stays true. It reads a metadata record first and loads the
 * room list only when that record belongs to the current user and is not older than the configured
 * expiry. The list is stored with a new CacheExtra marked LOCAL_CACHE. Every failure is caught and
 * leaves the cache fields unchanged, and Unit is always returned.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightColdStartOptSetting;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.bytedance.keva.Keva;

import java.lang.reflect.Type;
import java.util.List;

import X._00x9;
import X._01ih;
import X._0jwL;
import kotlin.Unit;

public final class LocalCacheInitializer<T, R> implements _0jwL {
    public static final LocalCacheInitializer INSTANCE = new LocalCacheInitializer<>();

    @Override
    public final Object apply(Object o) {
        if (!SkylightCache.isInitialized) {
            // The flag is set before any check, so a disabled setting, a user mismatch or a parse
            // failure still uses up the one attempt.
            SkylightCache.isInitialized = true;
            if (LiveSkylightColdStartOptSetting.enableLocalCache()) {
                Keva repo = Keva.getRepo("global_follow_live_data_repo");
                Object parsed;
                try {
                    // A missing entry yields an empty string; a thrown error becomes a failure
                    // value that turns into a null cacheExtra below.
                    String string = repo.getString("follow_live_data_extra", "");
                    parsed = (CacheExtra) GsonHolder.get().LJI(string, CacheExtra.class);
                    _01ih.constructor_impl(parsed);
                } catch (Throwable th) {
                    parsed = new _00x9(th);
                    _01ih.constructor_impl(parsed);
                }
                CacheExtra cacheExtra = (CacheExtra) (_01ih.isFailure_impl(parsed) ? null : parsed);
                if (cacheExtra != null) {
                    Long userId = cacheExtra.userId;
                    long curUserId = ServiceManager.getService(IHostUser.class).getCurUserId();
                    // A null stored user id never matches, so a cache without an owner is ignored.
                    if (userId != null && userId.longValue() == curUserId) {
                        long cacheTime = cacheExtra.cacheTime;
                        // The setting is scaled by 1000 to compare with millisecond times. With
                        // 600 the limit is 600000 ms, so a cache written 300000 ms ago loads and
                        // one written 700000 ms ago does not.
                        long localCacheExpireTime = LiveSkylightColdStartOptSetting.getLocalCacheExpireTime() * 1000;
                        long cacheAge = System.currentTimeMillis() - cacheTime;
                        // A negative age, meaning a cache time later than the device clock, is
                        // rejected as well.
                        if (0L <= cacheAge && cacheAge <= localCacheExpireTime) {
                            String string = repo.getString("follow_live_data", "");
                            try {
                                Type type = new RoomListToken().getType();
                                List list = (List) GsonHolder.get().LJII(string, type);
                                String logPb = cacheExtra.logPb;
                                Long curUserId2 = ServiceManager.getService(IHostUser.class).getCurUserId();
                                RefreshSource refreshSource = RefreshSource.LOCAL_CACHE;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The new CacheExtra keeps the stored logPb and cacheTime but
                                // records the current user, the LOCAL_CACHE source and the uptime
                                // of this load.
                                CacheExtra localExtra = new CacheExtra(logPb, cacheTime, curUserId2, refreshSource, uptimeMillis);
                                SkylightCache.followData = new FollowCacheData(list, localExtra);
                                // followData and currentUserId are set only when the list parse
                                // succeeds; if it throws, neither changes.
                                SkylightCache.currentUserId = curUserId;
                                _01ih.constructor_impl(Log.d("FollowDataCenter",
                                        StringBuilderCache.release(StringBuilderCache.acquire().append("initLocalCachedData, size=").append(list.size()))));
                            } catch (Throwable th2) {
                                _01ih.constructor_impl(new _00x9(th2));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
