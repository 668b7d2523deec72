/*
 * Maps a value in one of three ways chosen by type. Types 0 and 2 take a Bitmap and return an
 * Observable4: when enabled, it is created from a ScaledBitmapHolder given the bitmap and 0 or 2;
 * when disabled, it emits the bitmap unchanged. Type 1 sends the enabled flag as 1L or 0L to the
 * in-game rank setting service.
 */
package Y;

import app.ui.Logger26;
import app.ui.Observable4;
import app.ui.ResultMapper4;
import app.ui.ScaledBitmapHolder;
import app.ui.ServiceLocator12;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.game.api.InGameRankApi;

public class BitmapScaleTask implements ResultMapper4 {
    /**
     * Read by every mapping: it chooses between holder and pass-through, or becomes the value sent
     * to the rank service.
     */
    public boolean enabled;
    public final int type;

    public BitmapScaleTask(boolean z, int i) {
        this.type = i;
        this.enabled = z;
    }

    // Runs the mapping selected by type.
    @Override
    public final Object apply(Object obj) {
        // A type other than 0, 1 or 2 yields null rather than an error.
        switch (this.type) {
            case 0:
                return loadScaledBitmap(this, obj);
            case 1:
                return updateRankSetting(this, obj);
            case 2:
                return loadScaledBitmapAlt(this, obj);
            default:
                return null;
        }
    }

    public static final Object loadScaledBitmap(BitmapScaleTask bitmapScaleTask, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Logger26.info("LocalLottieBitmapAsset", "load scaledBitmap");
        if (bitmapScaleTask.enabled) {
            // This and loadScaledBitmapAlt differ only in the second holder argument, 0 here and 2
            // there.
            return Observable4.create(new ScaledBitmapHolder(bitmap, 0));
        }
        return Observable4.just(bitmap);
    }

    public static final Object loadScaledBitmapAlt(BitmapScaleTask bitmapScaleTask, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Logger26.info("LocalLottieBitmapAsset", "load scaledBitmap");
        if (bitmapScaleTask.enabled) {
            return Observable4.create(new ScaledBitmapHolder(bitmap, 2));
        }
        return Observable4.just(bitmap);
    }

    public static final Object updateRankSetting(BitmapScaleTask bitmapScaleTask, Object obj) {
        ServiceLocator12.getInstance();
        // true is sent as 1L and false as 0L.
        return ((InGameRankApi) ServiceLocator12.getService(InGameRankApi.class)).updateInGameRankSetting(bitmapScaleTask.enabled ? 1L : 0L);
    }
}
