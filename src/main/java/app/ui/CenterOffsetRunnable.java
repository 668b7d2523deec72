/*
 * Shifts the zoom view horizontally by the negated value in the shared FloatHolder, with the move
 * wrapped in TraceLogger begin and end calls. Throwables that ExceptionFilter.handle declines are
 * rethrown; the rest are swallowed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

public final class CenterOffsetRunnable implements Runnable {
    public final SceneryCropPictureAssem assem;
    public final FloatHolder offset;

    @Override
    public final void run() {
        TraceLogger.begin("SceneryCropPictureAssem@68eb.setBitmap$3");
        try {
            // The holder is read when the runnable runs, so it sees the value BitmapLoadedHandler
            // set; for example, 540 translates the image by −540 on x.
            this.assem.getZoomView().translateBy(-this.offset.element, 0.0f);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("SceneryCropPictureAssem@68eb.setBitmap$3");
    }

    public CenterOffsetRunnable(SceneryCropPictureAssem sceneryCropPictureAssem, FloatHolder floatHolder) {
        this.assem = sceneryCropPictureAssem;
        this.offset = floatHolder;
    }
}
