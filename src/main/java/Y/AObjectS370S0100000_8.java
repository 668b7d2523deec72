/*
 * A single Function0 that dispatches on $t to one of a few small behaviours against l0. These are:
 * logging a text or caption sticker edit, reading the preview player's position or duration as a
 * Long, handing out an iterator, and locating the delete area's centre as a fraction of the pinned
 * sticker's size.
 */
package Y;

import X.BaseTextStickerView;
import X.BottomPanel;
import X.CaptionEventLogger;
import X.InfoStickerEditor2;
import X.InfoStickerPinHelper;
import X.PanelMeta;
import X.PlayBoundary;
import X.ServiceLocator30;

import android.content.Context;
import android.graphics.Rect;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS370S0100000_8 implements Function0 {
    public final int $t;
    public Object l0;

    public AObjectS370S0100000_8(Object target, int type) {
        this.$t = type;
        this.l0 = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                BaseTextStickerView baseTextStickerView = (BaseTextStickerView) this.l0;
                CaptionEventLogger captionEventLogger = baseTextStickerView.eventLogger;
                // The event carries the touch-down and touch-up sizes and the kind "caption" or
                // "text"; the view is then flagged as changed.
                captionEventLogger.logEvent(new PanelMeta(baseTextStickerView.touchSizeProvider.getTouchDownSize(), baseTextStickerView.touchSizeProvider.getTouchUpSize(), null, baseTextStickerView.isCaption ? "caption" : "text", false));
                baseTextStickerView.textChanged = true;
                return Unit.INSTANCE;
            case 1:
                // The player value is cast to long and boxed, so callers always receive a Long.
                return Long.valueOf((long) ((VEVideoPublishPreviewScene) this.l0).previewPresenter.player.getCurrentPosition());
            case 2:
                return Long.valueOf((long) ((VEVideoPublishPreviewScene) this.l0).previewPresenter.player.getDuration());
            case 3:
                return Long.valueOf((long) ((VEVideoPublishPreviewScene) this.l0).previewPresenter.player.getCurrentPosition());
            case 4:
                return Long.valueOf((long) ((VEVideoPublishPreviewScene) this.l0).previewPresenter.player.getDuration());
            case 5:
                // A fresh iterator is created on every invoke.
                return ((Iterable) this.l0).iterator();
            case 6:
                InfoStickerEditor2 infoStickerEditor2 = (InfoStickerEditor2) this.l0;
                BottomPanel bottomPanel = infoStickerEditor2.frameLoader;
                // Returns null when the frame loader or pin helper is absent, or when either pin
                // dimension is zero; the zero check also keeps the division below from dividing by
                // zero.
                if (bottomPanel == null) {
                    return null;
                }
                InfoStickerPinHelper infoStickerPinHelper = infoStickerEditor2.pinHelper;
                if (infoStickerPinHelper == null) {
                    return null;
                }
                int i = infoStickerPinHelper.width;
                int i2 = infoStickerPinHelper.height;
                if (i == 0 || i2 == 0) {
                    return null;
                }
                Rect deleteRect = bottomPanel.getDeleteRect();
                int centerX = deleteRect.centerX();
                Context context = ServiceLocator30.appContext;
                // Twice the status bar height is taken off the y centre. Example: a centre of
                // (540, 1900), a 50 px bar and a 1080x1800 pin give (0.5, 1800/1800 = 1.0).
                int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
                // delete area centre relative to the sticker bounds
                return new PlayBoundary<>(Float.valueOf((((float) centerX) * 1.0f) / ((float) i)), Float.valueOf((((float) (deleteRect.centerY() - (statusBarHeight * 2))) * 1.0f) / ((float) i2)));
            default:
                return null;
        }
    }
}
