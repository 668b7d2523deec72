/*
 * Locates per-user, per-client storage and keeps a running size for it. getRelativePath builds the
 * directory from the current client key and user id, getKevaRepo opens the "minis_local_storage"
 * repository there, and the size methods read and write a long counter inside that same
 * repository. With no user id there is no repo, so the size reads as 0 and size writes are
 * dropped.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class MinisStorageManager {
    /**
     * 5 * 1024 * 1024 = 5242880, compared against sums of String.length(), so it counts UTF-16
     * chars rather than bytes.
     */
    static final long defaultLocalStorageFileSizeLimitKa = 5242880;
    /**
     * With the client key appended, each client gets its own size counter within a user's repo.
     */
    private static final String keyPrefix = "minis_3d_local_storage_";
    /**
     * SetStorageItemMethod appends this name to the relative path when logging the repo location;
     * getKevaRepo repeats it as a literal.
     */
    static final String kevaRepoName = "minis_local_storage";
    public static final MinisStorageManager INSTANCE = new MinisStorageManager();

    public static Keva getKevaRepo() {
        String relativePath = getRelativePath();
        if (relativePath != null && !(relativePath.length() == 0)) {
            // The repo is looked up again on every call, so each read, write and size update
            // resolves the user's path afresh.
            Keva keva = KevaImpl.getRepoWithPath("minis_local_storage", relativePath, 1, true);
            int logLevel = LogConfig.level;
            StringBuilderPool.release(StringBuilderPool.obtain().append("getKevaRepo, keva:").append(keva));
            return keva;
        }
        int logLevel = LogConfig.level;
        return null;
    }

    public static String getRelativePath() {
        // For client key "abc" and user id "42" the result is "minis/abc/data/42/"; a missing or
        // empty user id gives null, which makes getKevaRepo return null.
        String dataPath = "minis/" + MinisRecentInstances.getCurrentClientKey() + "/data/";
        IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
        UserService userService;
        String userId;
        // Either the account service or its user service can be absent; both count as no user.
        if (accountService != null && (userService = accountService.getUserService()) != null) {
            userId = userService.getCurUserId();
        } else {
            userId = null;
        }
        int logLevel = LogConfig.level;
        StringBuilderPool.release(StringBuilderPool.obtain().append("getUserId, curUserId:").append(userId));
        if (userId != null && !(userId.length() == 0)) {
            String relativePath = dataPath + userId + '/';
            StringBuilderPool.release(StringBuilderPool.obtain().append("getRelatiPath, relatiPath:").append(relativePath));
            return relativePath;
        }
        return null;
    }

    public static void setCurrentStorageSize(long value) {
        String key = keyPrefix + MinisRecentInstances.getCurrentClientKey();
        Keva kevaRepo = getKevaRepo();
        if (kevaRepo == null) {
            int logLevel = LogConfig.level;
            return;
        }
        kevaRepo.storeLong(key, value);
        int logLevel = LogConfig.level;
        StringBuilderPool.release(StringBuilderPool.obtain().append("setCurrentStorageSize, key:").append(key)
                .append(", value:").append(value));
    }

    public static long getCurrentStorageSize() {
        String key = keyPrefix + MinisRecentInstances.getCurrentClientKey();
        Keva kevaRepo = getKevaRepo();
        if (kevaRepo == null) {
            int logLevel = LogConfig.level;
            return 0L;
        }
        long storageSize = kevaRepo.getLong(key, 0L);
        int logLevel = LogConfig.level;
        StringBuilderPool.release(StringBuilderPool.obtain().append("getCurrentStorageSize, key:").append(key)
                .append(", value:").append(storageSize));
        return storageSize;
    }

    /**
     * Subtracts value.length() from the stored counter and clamps at 0: 10 minus "abcd" gives 6,
     * while 3 minus "abcd" would be -1 and is stored as 0; a null value subtracts nothing.
     */
    public static void minusSize(String value) {
        int size;
        long currentStorageSize = getCurrentStorageSize();
        if (value == null) {
            size = 0;
        } else {
            size = value.length();
        }
        long calculateSize = currentStorageSize - size;
        if (calculateSize <= 0) {
            int logLevel = LogConfig.level;
            StringBuilderPool.release(StringBuilderPool.obtain().append("minusSize, encounter error, calculateSize:")
                    .append(calculateSize));
            calculateSize = 0;
        }
        setCurrentStorageSize(calculateSize);
        StringBuilderPool.release(StringBuilderPool.obtain().append("minusSize, value size:")
                .append(value == null ? null : Integer.valueOf(value.length())).append(", calculateSize:")
                .append(calculateSize));
    }
}
