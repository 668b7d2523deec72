/*
 * Sticker factory for donation stickers: createStickerRenderer picks a view by the configured
 * mode, and createStickerModel builds a DonationStickerModel from fixed defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

public final class DonationStickerFactory extends StickerFactory {

    @Override
    public final StickerViewHandler<?> createStickerRenderer() {
        // PREVIEW yields a DonationStickerView and INTERACT a ClickableStickerView, both given the
        // config's context and the config; any other mode throws NoWhenBranchException.
        switch (getConfig().mode) {
            case PREVIEW:
                return new DonationStickerView(
                        getConfig().context, getConfig());
            case INTERACT:
                return new ClickableStickerView<>(
                        getConfig().context, getConfig());
            default:
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final StickerModel createStickerModel(InteractStickerStruct interactStickerStruct) {
        // The model depends only on constants, never on interactStickerStruct. Every donation
        // model starts from the same DONATION base with zeroed geometry, then true, false and
        // seven empty strings.
        return new DonationStickerModel(
                new BaseStickerModel(0, 0, StickerType4.DONATION, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0,
                        0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -5, 15,
                        null), true, false, "", "", "", "", "", "", "");
    }
}
