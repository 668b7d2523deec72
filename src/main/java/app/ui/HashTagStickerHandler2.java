/*
 * Creates hashtag sticker models and picks a view for the current edit mode. The model comes from
 * HashTagStickerFactory and is then copied with a capsule style flag taken from the params'
 * listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;

public final class HashTagStickerHandler2 extends StickerFactory {
    @Override
    public StickerModel createStickerModel(InteractStickerStruct interactStruct) {
        // The base is built at 0, 0 in the two int slots of createModel.
        HashTagStickerModel model = HashTagStickerFactory.createModel(interactStruct, 0, 0);

        StickerEngineListener listener = getParams().listener;
        // The copy keeps the base, name, editable and visible values and replaces only the capsule
        // flag. That flag is false when the params have no listener.
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, model.visible, listener != null ? listener.useCapsuleStyle : false);
    }

    @Override
    public StickerViewHandler<?> createRenderer() {
        EditMode mode = getParams().mode;
        // PREVIEW gets a HashTagStickerView and INTERACT gets a clickable view. Any other mode
        // throws NoWhenBranchException.
        switch (mode) {
            case PREVIEW:
                final HashTagStickerView view = new HashTagStickerView(super.getParams().context, super.getParams());
                return view;
            case INTERACT:
                return new ClickableStickerView<>(super.getParams().context, super.getParams());
            default:
                throw new NoWhenBranchException();
        }
    }
}
