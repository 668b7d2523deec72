/*
 * Reports the DONATION type and forwards edit clicks and text updates to a
 * DonationStickerPresenter2.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

public final class DonationStickerListener extends AbstractStickerListener {

    public final DonationStickerPresenter2 presenter;
    public final StickerType4 stickerType = StickerType4.DONATION;

    @Override
    public final StickerType4 createHandler() {
        return stickerType;
    }

    @Override
    public final void onEditClick(StickerModel model) {
        // Edit clicks ignore the model and only ask the presenter to dismiss its text.
        presenter.dismissText();
    }

    @Override
    public final void onTextUpdate(StickerModel model, String text) {
        // Text updates ignore both the model and the new text, and only clear the presenter's
        // commerce anchors.
        presenter.clearCommerceAnchors();
    }

    public DonationStickerListener(DonationStickerPresenter2 presenter, Class<DonationStickerModel> modelClass) {
        super(modelClass);
        this.presenter = presenter;
    }
}
