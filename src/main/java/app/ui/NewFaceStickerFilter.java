package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

import java.util.List;

public final class NewFaceStickerFilter<T> implements ObjectPredicate {
    public final boolean keepAll;
    public final List<NewFaceStickerBean> stickers;

    public NewFaceStickerFilter(boolean keepAll, List<? extends NewFaceStickerBean> stickers) {
        this.keepAll = keepAll;
        this.stickers = (List<NewFaceStickerBean>) stickers;
    }

    // Accepts everything when keepAll is set, otherwise only items not in the sticker list
    @Override
    public final boolean apply(Object obj) {
        // contains uses equals, and stickers is held by reference, so later changes to the
        // caller's list change what is filtered.
        return this.keepAll || !this.stickers.contains(obj);
    }
}
