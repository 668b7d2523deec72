/*
 * Scales bitmaps loaded for a local Lottie asset, chosen by kind. Both paths log the load and pass
 * the bitmap through unchanged when scale is near zero. Otherwise they wrap it in one of two
 * scaled asset types, built with the same ratio and flags. Unknown kinds return null.
 */
package Y;

import app.ui.Function3;
import app.ui.Logger26;
import app.ui.Observable4;
import app.ui.ScaledBitmapAsset;
import app.ui.ScaledBitmapAsset2;

import android.graphics.Bitmap;

public class LottieBitmapMapper implements Function3 {
    public final int kind;
    public float scale;
    public boolean flagA;
    public boolean flagB;

    public LottieBitmapMapper(float scale, boolean flagA, boolean flagB, int kind) {
        this.kind = kind;
        this.scale = scale;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public static final Object applyScaled(LottieBitmapMapper mapper, Object value) {
        Bitmap bitmap = (Bitmap) value;
        Logger26.info("LocalLottieBitmapAsset", "load bitmapOrigin");
        // A scale of about zero keeps the bitmap unchanged.
        if (Math.abs(mapper.scale) < 0.001F) {
            return Observable4.justValue(bitmap);
        }
        // The ratio divides scale by the bitmap width: scale 256 on a bitmap 1024 pixels wide
        // gives 0.25.
        float ratio = mapper.scale / bitmap.getWidth();
        boolean flagA = mapper.flagA;
        boolean flagB = mapper.flagB;
        return Observable4.wrapBitmap(new ScaledBitmapAsset<>(bitmap, ratio, flagA, flagB));
    }

    /**
     * Identical to applyScaled in its threshold, ratio and flags; only the wrapper type,
     * ScaledBitmapAsset2, differs.
     */
    public static final Object applyScaledSecondary(LottieBitmapMapper mapper, Object value) {
        Bitmap bitmap = (Bitmap) value;
        Logger26.info("LocalLottieBitmapAsset", "load bitmapOrigin");
        if (Math.abs(mapper.scale) < 0.001F) {
            return Observable4.justValue(bitmap);
        }
        float ratio = mapper.scale / bitmap.getWidth();
        boolean flagA = mapper.flagA;
        boolean flagB = mapper.flagB;
        return Observable4.wrapBitmap(new ScaledBitmapAsset2<>(bitmap, ratio, flagA, flagB));
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return applyScaled((LottieBitmapMapper) this, value);
            case 1:
                return applyScaledSecondary((LottieBitmapMapper) this, value);
            default:
                return null;
        }
    }
}
