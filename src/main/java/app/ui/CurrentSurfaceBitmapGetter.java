/*
 * A zero-argument function bound to a NoticeBoardPresenter that returns the current surface image.
 * It first takes a frame from the player session's frame extractor, and falls back to the
 * presenter's own capture when that frame fails MultiCanvasUtils.isValidBitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;

import kotlin.jvm.functions.Function0;

public final class CurrentSurfaceBitmapGetter extends FunctionReferenceBase implements Function0 {
    public CurrentSurfaceBitmapGetter(ResultCallback69 presenter) {
        // The receiver is later cast to NoticeBoardPresenter, so it must be one despite the wider
        // parameter type.
        super(0, presenter, NoticeBoardPresenter.class, "getCurSurfaceViewBitmap", "getCurSurfaceViewBitmap()Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public final Object invoke() {
        NoticeBoardPresenter presenter = (NoticeBoardPresenter) this.receiver;
        PlayerSession3 playerSession = presenter.playerSession;
        FrameExtractor frameExtractor;
        Bitmap bitmap;
        // A missing session or extractor leaves bitmap null, which the validity check then
        // rejects.
        if (playerSession != null && (frameExtractor = playerSession.getVolumeController()) != null) {
            bitmap = frameExtractor.getFrameBitmap(-1);
        } else {
            bitmap = null;
        }

        MultiCanvasUtils.instance.getClass();
        // Fall back to a direct capture when the player frame is not usable.
        return !MultiCanvasUtils.isValidBitmap(bitmap) ? presenter.captureBitmap(2) : bitmap;
    }
}
