/*
 * Single shared PreloadManager created when this class is first loaded.
 */
package app.ui;

import com.ss.videoarch.live.ttquic.PreloadManager;

public final class PreloadManagerHolder {
    public static final PreloadManager instance = new PreloadManager();
}
