/*
 * Listens for ADD_YOURS sticker model changes and forwards each one to the record presenter's
 * tracking call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

public final class AddYoursStickerHandler2 extends AbstractStickerListener {
    /**
     * createHandler returns this fixed type rather than building anything.
     */
    public final StickerType4 type = StickerType4.ADD_YOURS;
    public final AddYoursStickerRecordPresenter recordPresenter;

    @Override
    public StickerType4 createHandler() {
        return this.type;
    }

    @Override
    public void onModelChanged(StickerModel model) {
        // Model changes pass true to trackAddYoursRecord, while text edits below pass false.
        recordPresenter.trackAddYoursRecord(true);
    }

    @Override
    public void onModelTextChanged(StickerModel model, String text) {
        recordPresenter.trackAddYoursRecord(false);
    }

    public AddYoursStickerHandler2(AddYoursStickerRecordPresenter recordPresenter, Class<AddYoursStickerModel> modelClass) {
        super(modelClass);
        this.recordPresenter = recordPresenter;
    }
}
