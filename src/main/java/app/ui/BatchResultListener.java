/*
 * Permission-result callback that always goes on to save and publish for its component; it ignores
 * both the result codes and the permission names.
 */
package app.ui;

public final class BatchResultListener implements PermissionRequestCallback {
    public final StoryPublishComponent component;

    public BatchResultListener(StoryPublishComponent component) {
        this.component = component;

    }

    @Override
    public void onRequestPermissionsResult(final int[] results, final String[] permissions) {
        StoryPublishComponent.doSaveAndPublish(this.component);
    }
}
