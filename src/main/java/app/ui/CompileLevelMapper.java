/*
 * Translates an integer code into a CompileLevel. Codes 0 through 8 each map to one fixed level,
 * from REENCODE at 0 to REMUX_VIDEO_AND_AUDIO at 8.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel;

public final class CompileLevelMapper {
    public static final CompileLevel fromCode(int i) {
        switch (i) {
            case 0:
                return CompileLevel.REENCODE;
            case 1:
                return CompileLevel.REMUX;
            case 2:
                return CompileLevel.COPY_WITH_METADATA;
            case 3:
                return CompileLevel.COPY;
            case 4:
                return CompileLevel.CONCAT_WITH_METADATA;
            case 5:
                return CompileLevel.UPLOAD_DIRECTLY;
            case 6:
                return CompileLevel.CLOUD_PROCESS_WITH_MUSIC;
            case 7:
                return CompileLevel.PIC_UPLOAD_DIRECTLY;
            case 8:
                return CompileLevel.REMUX_VIDEO_AND_AUDIO;
            // Any other code, such as -1 or 9, yields UNKNOWN instead of throwing.
            default:
                return CompileLevel.UNKNOWN;
        }
    }
}
