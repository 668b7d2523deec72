/*
 * Media item contract: ids, display name, placeholder image and playback lifecycle calls.
 */
package app.ui;

public interface MediaSource10 {
    String getDisplayName();

    ImageSpec getPlaceholder();

    String getSourceId();

    String getSourceKey();

    boolean isPlaying();

    void pause();

    void prepare();

    void refresh();

    void release();

    void reset();
}
