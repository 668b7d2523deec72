/*
 * Singleton trace source named "PreloadGroupStoryDetail", passed to the policy service when a
 * group story preload is scheduled.
 */
package app.ui;

public final class PreloadGroupStoryDetailSource extends AbstractTraceSource {
    public static final PreloadGroupStoryDetailSource INSTANCE = new PreloadGroupStoryDetailSource();

    public PreloadGroupStoryDetailSource() {
        super("PreloadGroupStoryDetail");
    }
}
