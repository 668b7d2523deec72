package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

/** Provides access to editor state used by sticker callbacks. */
public interface StickerStateAccess {
    boolean isEditable(int type);
    boolean isVisibleAt(int typeIdx, boolean visible);
    /**
     * Boxed Integers, so implementations may return null.
     */
    Integer getMinLayer();
    Integer getMaxLayer();
    void applyModel(BaseStickerModel model);
}
