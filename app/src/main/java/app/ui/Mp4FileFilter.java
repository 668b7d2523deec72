/*
 * FileFilter that accepts only existing files whose names end in ".mp4" and do not start with
 * "temp_", both compared case-sensitively. For example, clip.mp4 passes, while temp_clip.mp4,
 * clip.MP4 and a null file fail.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class Mp4FileFilter implements FileFilter {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final Mp4FileFilter INSTANCE = new Mp4FileFilter();

    @Override
    public final boolean accept(File file) {
        return file != null && file.exists() && file.getName() != null &&
                !StringsKt.startsWith(file.getName(), "temp_", false) && StringsKt.endsWith(file.getName(),
                ".mp4",
                false);
    }
}
