/*
 * Callable that holds every argument for ProfileAwemeModel.fetchFeedData and runs it on call,
 * returning its result. Its enabled flag, forceRefresh and final flag are all fixed to false.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class ProfileLoadTask implements Callable {
    public final ProfileAwemeModel owner;
    public final boolean useCache;
    public final String userId;
    public final int type;
    public final long startTime;
    public final long endTime;
    public final int offset;
    public final String tag;
    public final int limit;
    public final int page;
    public final boolean enabled;
    public final String name;
    public final String token;
    public final int sortType;

    public ProfileLoadTask(ProfileAwemeModel owner, boolean useCache, String userId, int type, long startTime, long endTime, int offset, String tag, int limit, int page, String name, String token, int sortType) {


        this.owner = owner;
        this.useCache = useCache;
        this.userId = userId;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.tag = tag;
        this.limit = limit;
        this.page = page;
        // Fixed at false; no constructor parameter sets it.
        this.enabled = false;
        this.name = name;
        this.token = token;
        this.sortType = sortType;
    }

    @Override
    public final Object call() {
        // Both trailing flags are always false, so this task never forces a refresh.
        return this.owner.fetchFeedData(this.useCache, this.userId, this.type, this.startTime, this.endTime, this.offset, this.tag, this.limit, this.page, this.enabled, this.name, this.token, this.sortType, false, false);
    }
}
