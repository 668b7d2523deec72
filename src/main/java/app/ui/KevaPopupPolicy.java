/*
 * Base frequency control backed by Keva storage. It keeps per-user keys built as the prefix, then
 * _count_ or _ts_, then the current user id. recordShow writes the timestamp and optionally
 * increments the count. isSuppressed reads both values and blocks once the count reaches the
 * maximum or the interval has not yet passed, and reset clears them. When getKeySuffix returns a
 * non-null value, it replaces the prefix in the timestamp key only.
 */
package app.ui;

import com.bytedance.keva.Keva;

public abstract class KevaPopupPolicy {
    /**
     * Store handle fetched once in the constructor and shared by every read and write in this
     * class and its subclasses.
     */
    public final Keva keva;

    public abstract int getMaxShowCount();

    public void reset() {
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();

        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
        this.keva.storeInt(countKey, 0);
        Keva nvalue = this.keva;
        String keySuffix = getKeySuffix();
        String tsKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(keySuffix != null ? keySuffix : getKeyPrefix()).append("_ts_").append(curUserId));
        // -1 marks that no timestamp exists; isSuppressed skips its interval check for any value
        // not above 0.
        nvalue.storeLong(tsKey, -1L);
    }

    public abstract String getKeyPrefix();

    public boolean isSuppressed() {
        String curUserId = ServiceLocator31.getAccountService().getCurUserId();

        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
        int showCount = this.keva.getInt(countKey, 0);
        Keva keva2 = this.keva;
        String keySuffix = getKeySuffix();
        String tsKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(keySuffix != null ? keySuffix : getKeyPrefix()).append("_ts_").append(curUserId));
        // A missing timestamp reads as -1, so a popup that was never shown is limited only by the
        // count.
        long lastShowTime = keva2.getLong(tsKey, -1L);
        // For example, with an interval of 3,600,000 ms and a last show 1,000,000 ms ago, the
        // popup stays suppressed; after an hour, only the count can block it.
        if (showCount >= getMaxShowCount()
                || (lastShowTime > 0 && getIntervalMillis() > System.currentTimeMillis() - lastShowTime)) {
            return true;
        } else {
            return false;
        }
    }

    public abstract long getIntervalMillis();

    public KevaPopupPolicy() {
        // Calling getClass on INSTANCE throws if it is null, before the store is fetched.
        KevaRepo.INSTANCE.getClass();
        this.keva = KevaRepo.getKeva();
    }

    // Optional replacement for the key prefix of the timestamp key.
    public String getKeySuffix() {
        return null;
    }

    public final void recordShow(boolean shouldCount) {
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();

        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(userId));
        // The old count is read first so the write stores oldCount + 1; for example, 2 becomes 3.
        int oldCount = this.keva.getInt(countKey, 0);
        Keva keva2 = this.keva;
        String keySuffix = getKeySuffix();
        String tsKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(keySuffix != null ? keySuffix : getKeyPrefix()).append("_ts_").append(userId));
        // The timestamp is refreshed on every call, even when shouldCount is false.
        keva2.storeLong(tsKey, System.currentTimeMillis());
        if (shouldCount) {
            this.keva.storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(userId)), oldCount + 1);
        }
    }
}
