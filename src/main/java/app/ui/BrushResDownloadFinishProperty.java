/*
 * Exposes CropParams2's brushResDownloadFinish field as a property reference through one shared
 * instance; get reads the field from the object it is given.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class BrushResDownloadFinishProperty extends PropertyReference1 {
    public static final BrushResDownloadFinishProperty INSTANCE = new BrushResDownloadFinishProperty();

    @Override
    @Nullable
    public Object get(@Nullable Object obj) {
        // A null argument throws NullPointerException, and an argument that is not a CropParams2
        // throws ClassCastException.
        return ((CropParams2) obj).brushResDownloadFinish;
    }

    public BrushResDownloadFinishProperty() {
        super(CropParams2.class, "brushResDownloadFinish", "getBrushResDownloadFinish()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
