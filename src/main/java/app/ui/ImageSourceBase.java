/*
 * Base for image sources. It captures the main GL handler at construction and holds the target
 * size and config that subclasses read.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

public class ImageSourceBase {

    public final Handler mainHandler;

    public int width;

    public int height;

    public VPassInteractCfg interactCfg;

    public ImageSourceBase() {
        this.mainHandler = GLThreadManager.getMainGlHandle();
    }
}
