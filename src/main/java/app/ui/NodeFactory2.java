/*
 * Builds a duplicate-frame scheduler from the services and settings in a PushConfig, and reports
 * whether duplication is enabled for the session's scene.
 */
package app.ui;

public final class NodeFactory2 {
    public static final DupFrameScheduler createDuplicateScheduler(PushConfig config) {
        LogUploader log = config.serviceRegistry.getService(LogUploader.class);
        FrameNodeReleaser releaser = config.serviceRegistry.getService(FrameNodeReleaser.class);
        // An interval of 0 or less yields a scheduler whose methods all do nothing.
        long interval = config.createdSource.ttlhABSettingsConfigs.getDupFrameIntervalMs();
        return new DupFrameScheduler(interval, log, releaser);
    }

    public static final boolean shouldDuplicate(PushConfig config) {
        return config.createdSource.ttlhABSettingsConfigs.isDupFrameEnabled(config.session.sceneId);
    }
}
