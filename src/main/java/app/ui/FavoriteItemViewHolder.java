/*
 * View holder for one gift tile in the favorite panel. The constructor looks up the title, image,
 * count, label, arrow and footer views. bindItem fills them from a FavoriteGiftItem and stores
 * that item as currentItem, which showItem reuses after a drag. Draggable tiles use the arrow as a
 * touch handle, while other tiles take clicks and show a selected or unselected arrow. updateLabel
 * chooses between a text label and a count with icon, and hideAuxViews hides both.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 收藏礼物项 ViewHolder
 */
public final class FavoriteItemViewHolder extends BaseFavoriteViewHolder {
    public final View itemView;
    public ScalableTextView2 titleView;
    public ImageView giftImage;
    public ScalableTextView2 countView;
    public ImageView countIcon;
    public ScalableTextView2 labelView;
    public ImageView arrowView;
    public View footerView;

    /**
     * The last item passed to bindItem; it is null before the first bind, which updateLabel
     * tolerates.
     */
    public FavoriteGiftItem currentItem;
    public final boolean draggable;
    /**
     * When true, showItem re-runs updateLabel after a drag; when false, it hides label and count
     * instead.
     */
    public final boolean refreshOnBind;
    public final FavoriteActionListener listener;
    /**
     * Duration in milliseconds of the image alpha fades at drag start and drag end.
     */
    public final long animDuration = 150L;

    public FavoriteItemViewHolder(View view, boolean draggable, boolean refreshOnBind,
                                   FavoriteActionListener listener) {
        super(view);
        this.itemView = view;
        this.draggable = draggable;
        this.refreshOnBind = refreshOnBind;
        this.listener = listener;
        LiveUtilsKt.setVisible(view);
        // Any lookup may return null if the layout lacks that id; most later uses check for null
        // first.
        this.titleView = (ScalableTextView2) view.findViewById(R.id.olb);
        this.giftImage = (ImageView) view.findViewById(R.id.ola);
        this.countView = (ScalableTextView2) view.findViewById(R.id.ol9);
        this.countIcon = (ImageView) view.findViewById(R.id.drm);
        this.labelView = (ScalableTextView2) view.findViewById(R.id.sbg);
        this.arrowView = (ImageView) view.findViewById(R.id.twz);
        this.footerView = view.findViewById(R.id.tyv);
    }

    @Override
    public final void bindItem(FavoriteGiftItem item) {
        this.currentItem = item;

        if (titleView != null) {
            String title = "";
            GiftItemType type = item.itemType;
            // Favorite and other items show their label, or the pd_ string when disabled. Disabled
            // favorites always show pd_, empty items show o16, and any other type shows an empty
            // title. A null itemType throws when switched on.
            switch (type) {
                case FAVORITE_ITEM:
                case OTHER_ITEM:
                    title = item.label;
                    if (item.disabled) {
                        title = DisplayUtils3.getStringResource(R.string.pd_);
                    }
                    break;
                case FAVORITE_DISABLED_ITEM:
                    title = DisplayUtils3.getStringResource(R.string.pd_);
                    break;
                case EMPTY_ITEM:
                    title = DisplayUtils3.getStringResource(R.string.o16);
                    break;
                default:
                    title = "";
                    break;
            }
            titleView.setText(title);
        }

        // Load gift image
        ImageLoader.loadImage(giftImage, item.imageUrl, R.drawable.et2, new NoopGiftLoadCallback());

        // Draggable tiles show the eul arrow and get a touch listener on it with mode 186.
        // Disabled draggable tiles also get UnavailableToastListener as their click listener.
        if (draggable) {
            if (arrowView != null) {
                arrowView.setImageResource(R.drawable.eul);
            }

            if (item.disabled) {
                ViewUtils5.setClickListener(UnavailableToastListener.INSTANCE, itemView);
            }

            if (arrowView != null) {
                ViewUtils5.setTouchListener(arrowView, new ACListenerS144S0100000_26(this, 186));
            }
        } else {
            // Non-draggable tiles show euk or euj depending on item.selected, and take clicks
            // through a listener built with mode 187.
            if (item.selected) {
                if (arrowView != null) {
                    arrowView.setImageResource(R.drawable.euk);
                }
            } else {
                if (arrowView != null) {
                    arrowView.setImageResource(R.drawable.euj);
                }
            }
            ViewUtils5.setClickListener(new ACListenerS144S0100000_26(this, 187), itemView);
        }

        // Disabled items still end up with label and count hidden, because the disabled branch
        // below calls hideAuxViews after this.
        updateLabel(item);

        // Disabled items get a zero-saturation filter on the image and no label or count. Enabled
        // items clear the filter, so a recycled holder does not keep a gray image.
        if (item.disabled) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            if (giftImage != null) {
                giftImage.setColorFilter(filter);
            }
            hideAuxViews();
        } else {
            if (giftImage != null) {
                giftImage.setColorFilter(null);
            }
            updateLabel(currentItem);
        }
    }

    /**
     * Undoes the drag look: title and arrow become visible, the image fades back to full alpha and
     * the footer is hidden. Label or count reappear only when refreshOnBind is set.
     */
    public final void showItem() {
        if (refreshOnBind) {
            updateLabel(currentItem);
        } else {
            hideAuxViews();
        }
        LiveUtilsKt.setVisible(titleView);
        LiveUtilsKt.setVisible(arrowView);
        if (giftImage != null) {
            giftImage.animate().alpha(1.0f).setDuration(animDuration).start();
        }
        LiveUtilsKt.setGone(footerView);
    }

    /**
     * Hides the label, count and count icon, skipping any view that was not found.
     */
    public final void hideAuxViews() {
        if (labelView != null) LiveUtilsKt.setGone(labelView);
        if (countView != null) LiveUtilsKt.setGone(countView);
        if (countIcon != null) LiveUtilsKt.setGone(countIcon);
    }

    /**
     * Label mode applies for status 3, 22 or 23, and count mode for everything else, including a
     * null item. Label text is chosen in this order: status 3 shows pz8; status 22 or 23 with a
     * customLabel for which hasText holds shows that label; status 23 shows une; status 22 shows
     * o10. For example, status 22 without a custom label shows o10.
     */
    public final void updateLabel(FavoriteGiftItem item) {
        if (item != null &&
                (item.statusCode != null && item.statusCode == 3 || FavoriteItemUtils.isFavoriteLike(item))) {
            // Label mode: status 3, or status 22/23 with an optional custom label
            if (item.statusCode != null && item.statusCode == 3) {
                if (labelView != null) {
                    labelView.setText(DisplayUtils3.getStringResource(R.string.pz8));
                }
            } else if (FavoriteItemUtils.isFavoriteLike(item) && LiveUtilsKt.hasText(item.customLabel)) {
                if (labelView != null) {
                    labelView.setText(item.customLabel);
                }
            } else if (item.statusCode != null && item.statusCode == 23) {
                if (labelView != null) {
                    labelView.setText(DisplayUtils3.getStringResource(R.string.une));
                }
            } else if (FavoriteItemUtils.isFavoriteLike(item)) {
                if (labelView != null) {
                    labelView.setText(DisplayUtils3.getStringResource(R.string.o10));
                }
            }
            if (labelView != null) LiveUtilsKt.setVisible(labelView);
            if (countView != null) LiveUtilsKt.setGone(countView);
            if (countIcon != null) LiveUtilsKt.setGone(countIcon);
        } else {
            // Count mode
            if (labelView != null) LiveUtilsKt.setGone(labelView);
            if (countView != null) {
                // A null item becomes the text "null", since String.valueOf receives a null
                // object.
                countView.setText(String.valueOf(item != null ? item.count : null));
            }
            if (countView != null) LiveUtilsKt.setVisible(countView);
            if (countIcon != null) LiveUtilsKt.setVisible(countIcon);
        }
    }
}
