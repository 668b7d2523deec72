/*
 * Supplies a draft's video, audio, cover and thumbnail files and its metadata, and can clear its
 * cache.
 */
package app.ui;

import java.io.File;

public interface DraftFileSource {
    void clearCache();

    File getVideoFile();

    File getAudioFile();

    File getCoverFile();

    EffectIconProvider getMetadata();

    File getThumbnailFile();
}
