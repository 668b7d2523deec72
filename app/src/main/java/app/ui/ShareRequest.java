/*
 * Holds the media paths and the raw format code for a share, and folds that raw code into image or
 * video.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

public final class ShareRequest {
    public static final int NO_FORMAT = 0;
    /**
     * Raw codes as ShareRequestSession sets them: 1 one image, 3 several images, 2 one video, 4
     * several videos.
     */
    public int format = NO_FORMAT;
    public List<String> paths = EmptyList.INSTANCE;

    /**
     * @return <ul>
     * 	<li>1: <code>image</code>
     * 	<li>2: <code>video</code>
     * </ul>
     */
    public final int getFormat() {
        // Single and multiple forms fold together: raw 3 returns 1, raw 4 returns 2, and NO_FORMAT
        // or any other code returns -1.
        switch (format) {
        case 1:
        case 3:
            return 1;
        case 2:
        case 4:
            return 2;
        default:
            return -1;
        }
    }
}
