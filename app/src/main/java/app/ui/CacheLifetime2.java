/*
 * Lists the cache lifetimes, each holding a delay in milliseconds: 15000 and 60000 for the timed
 * ones, 0 for INFINITE and -1 for ACTIVITY_DESTORY.
 */
package app.ui;

public enum CacheLifetime2 {
    INFINITE(0L),
    /* 15秒 */
    SHORT(15_000L),
    /* 60秒 */
    LONG(60_000L),
    /* 随 Activity 销毁清除 */
    ACTIVITY_DESTORY(-1L);

    public final long delay;
    
    CacheLifetime2(long timestamp) {
        this.delay = timestamp;
    }
    
    public final long getDelay() {
        return this.delay;
    }
}
