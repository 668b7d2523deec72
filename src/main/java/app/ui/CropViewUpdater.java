/*
 * Refreshes the primary crop view, but only while hasCropped is false, that is, until
 * CropTouchListener2 has seen a touch. Runs between TraceLogger begin and end calls; throwables
 * that ExceptionFilter.handle declines are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

public final class CropViewUpdater implements Runnable {
    public final SceneryCropPictureAssem assem;

    @Override
    public final void run() {
        TraceLogger.begin("SceneryCropPictureAssem@68eb.updateCropView$1$1");
        try {
            if (!this.assem.hasCropped) {
                this.assem.getPrimaryCropView().refresh();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("SceneryCropPictureAssem@68eb.updateCropView$1$1");
    }

    public CropViewUpdater(SceneryCropPictureAssem sceneryCropPictureAssem) {
        this.assem = sceneryCropPictureAssem;
    }
}
