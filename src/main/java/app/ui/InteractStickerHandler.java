/*
 * Sticker factory that builds a CountDownStickerView from its factory parameters and turns an
 * InteractStickerStruct into a live countdown model. It passes 0 for both extra arguments of
 * createLiveCountDownModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public final class InteractStickerHandler extends StickerFactory {
    @Override
    public BaseStickerView<?> createView() {
        return new CountDownStickerView(getFactoryParams().renderContext, getFactoryParams());
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the sticker host is destroyed.
        super.onDestroy();
        getStickerHost().destroy();
    }

    @Override
    public StickerModel createModel(InteractStickerStruct model) {
        return LiveCountDownStickers.createLiveCountDownModel(model, 0 , 0);
    }
}
