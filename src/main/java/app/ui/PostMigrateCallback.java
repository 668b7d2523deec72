package app.ui;

/**
 * Single-method callback that receives the SupportDatabase to work on.
 */
public interface PostMigrateCallback {

    void onPostMigrate(SupportDatabase database);
}
