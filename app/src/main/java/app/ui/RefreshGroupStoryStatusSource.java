/*
 * Singleton trace source named "RefreshGroupStoryStatus"; share INSTANCE instead of creating new
 * ones.
 */
package app.ui;

public final class RefreshGroupStoryStatusSource extends AbstractTraceSource {
    public static final RefreshGroupStoryStatusSource INSTANCE = new RefreshGroupStoryStatusSource();

    public RefreshGroupStoryStatusSource() {
        super("RefreshGroupStoryStatus");
    }
}
