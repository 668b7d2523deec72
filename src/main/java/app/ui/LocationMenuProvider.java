/*
 * Supplies the sticker bubble menu for location stickers, reporting the LOCATION type and building
 * its items from the owning presenter's menu repository, context strings and drawables. The
 * presenter registers it as a menu provider when it is built.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public final class LocationMenuProvider implements StickerMenuProvider {
    public final LocationStickerPresenter owner;

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.LOCATION;
    }

    /**
     * Always returns false, whatever the arguments.
     */
    @Override
    public final boolean shouldShow(int i, StickerType4 stickerType4, int i2) {
        return false;
    }

    public LocationMenuProvider(LocationStickerPresenter locationStickerPresenter) {
        this.owner = locationStickerPresenter;
    }

    @Override
    public final List<StickerBubbleItem> buildMenuItems(int i) {
        LocationStickerPresenter presenter = this.owner;
        // A LinkedHashSet keeps insertion order, so the menu lists item 3, then 7, then 8, and
        // items that are equal collapse into one.
        HashSet set = new LinkedHashSet<>();
        // Item 3 comes from the bubble's own factory, while items 7 and 8 are built here with
        // their icon and label.
        set.add(presenter.stickerMenuRepo.getBubble().createMenuItem(3, null, null, null));
        set.add(new StickerBubbleItem(7, R.drawable.a9v, presenter.context.getString(R.string.q4y), null, null, 24));
        set.add(new StickerBubbleItem(8, R.drawable.a9z, presenter.context.getString(R.string.q4z), null, null, 24));
        // The set is copied into a list so callers get an ordered List.
        return CollectionUtils.toList(set);
    }
}
