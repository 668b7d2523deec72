/*
 * Captures the crop after a touch ends. It crops the zoom view's content from placeholderBitmap
 * into currentBitmap, derives fallbackBitmap from that with selectBitmap, and hands a non-null
 * result to the picture view model as the cover. CropTouchListener2 posts it 310 ms after
 * ACTION_UP. Throwables go to ExceptionFilter.handle and are rethrown if it declines them.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class ContainerInitRunnable implements Runnable {
    public final SceneryCropPictureAssem assem;

    @Override
    public final void run() {
        TraceLogger.begin("SceneryCropPictureAssem@68eb.initContainer$1$1$onInterceptTouchEvent$1");
        try {
            this.assem.currentBitmap = this.assem.cropBitmap(this.assem.getZoomView(), this.assem.placeholderBitmap);
            // The order of these steps matters: selectBitmap reads the currentBitmap that
            // cropBitmap has just produced.
            this.assem.fallbackBitmap = this.assem.selectBitmap(this.assem.currentBitmap, null);
            Bitmap bitmap = this.assem.fallbackBitmap;
            // A null result leaves the view model's cover unchanged.
            if (bitmap != null) {
                AssemVMLazy lazy = this.assem.pictureViewModelLazy;
                ((SceneryPictureViewModel) lazy.getValue()).setCoverBitmap(bitmap);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("SceneryCropPictureAssem@68eb.initContainer$1$1$onInterceptTouchEvent$1");
    }

    public ContainerInitRunnable(SceneryCropPictureAssem sceneryCropPictureAssem) {
        this.assem = sceneryCropPictureAssem;
    }
}
