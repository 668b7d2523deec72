package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

/**
 * File size and video metadata of a publish input.
 */
public final class FileInfoHolder {
    /**
     * Size in bytes. Reports divide by 1024, so 1024.0 becomes 1.0; null reports null.
     */
    public Float sizeBytes;

    public VideoFileInfo videoFileInfo;
}
