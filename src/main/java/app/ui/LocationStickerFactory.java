/*
 * Sticker factory for location stickers. createStickerRenderer picks a view by the configured mode
 * and styles the preview view. createStickerModel turns an InteractStickerStruct into a
 * LocationStickerModel, taking its POI data and theme-matched layout. The engine listener's
 * useCapsuleStyle flag drives both paths: it skips the typeface provider on the preview view and
 * is copied into the model.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.PoiStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerFactory extends StickerFactory {

    @Override
    public final StickerViewHandler<?> createStickerRenderer() {
        switch (getConfig().mode) {
            case PREVIEW:
                LocationStickerView locationStickerView = new LocationStickerView(
                        getConfig().context, null);
                StickerEngineListener stickerEngineListener = getConfig().engineListener;
                // Capsule style returns the view without a typeface provider; otherwise the
                // config's typefaceProvider is applied.
                if (stickerEngineListener != null && stickerEngineListener.useCapsuleStyle) {
                    return locationStickerView;
                }
                locationStickerView.setTypefaceProvider(getConfig().typefaceProvider);
                return locationStickerView;
            case INTERACT:
                return new ClickableStickerView<>(getConfig().context,
                        getConfig());
            default:
                // Any mode other than PREVIEW or INTERACT throws.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final StickerModel createStickerModel(InteractStickerStruct interactStickerStruct) {
        LayoutRef layoutRef;
        boolean z;
        BaseStickerModel baseStickerModel = new BaseStickerModel(0, 0, StickerType4.LOCATION, 0, 0,
                0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null,
                false, -5, 15, null);
        PoiStickerStruct poiStickerStruct = interactStickerStruct.getPoiStickerStruct();
        PoiData poiData = poiStickerStruct != null ? poiStickerStruct.getPoiData() : null;
        // Linear search over the LayoutRef constants in declaration order. The first constant
        // whose getType() equals the struct's sticker theme wins, so duplicates resolve to the
        // earliest constant.
        LayoutRef[] values = LayoutRef.values();
        int i = 0;
        while (true) {
            if (i < values.length) {
                layoutRef = values[i];
                PoiStickerStruct poiStickerStruct2 = interactStickerStruct.getPoiStickerStruct();
                if (poiStickerStruct2 != null && layoutRef.getType() == poiStickerStruct2.getStickerTheme()) {
                    break;
                }
                i++;
            } else {
                layoutRef = null;
                break;
            }
        }
        // No match, including a struct without a PoiStickerStruct, falls back to
        // LayoutRef.DEFAULT.
        if (layoutRef == null) {
            layoutRef = LayoutRef.DEFAULT;
        }
        StickerEngineListener stickerEngineListener = getConfig().engineListener;
        if (stickerEngineListener != null) {
            z = stickerEngineListener.useCapsuleStyle;
        } else {
            z = false;
        }
        // poiData is null whenever the struct has no PoiStickerStruct.
        return new LocationStickerModel(baseStickerModel, layoutRef, poiData, false, 30.0f, null,
                z);
    }
}
