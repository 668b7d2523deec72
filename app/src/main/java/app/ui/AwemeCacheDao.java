package app.ui;

import java.util.List;

/**
 * Data Access Object for the local aweme cache database.
 */
public interface AwemeCacheDao {

    /**
     * Of these methods, AwemeCacheWriteSuspend calls only insertAwemes, and skips it when no DAO
     * exists.
     */
    void insertAwemes(List<AwemeCacheEntity> entities);

    void updateStatus(int status, String id);

    void deleteBefore(long timestamp);

    AwemeCacheEntity queryAweme(long timestamp, String id, String scene);

    List queryAwemes(long timestamp, String scene);

    int countAwemes(String scene);
}
