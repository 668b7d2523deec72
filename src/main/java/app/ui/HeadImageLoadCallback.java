/*
 * Handles the load events of one head image cell. When the final image is set, the callback may
 * reset the image helper, applies the item's success background colour and stores the image size
 * on the payload. It then moves the list helper's page index to this cell when the cell is the one
 * at the scroll offset, and reports a tab change through the track helper. A view load failure
 * only stores the throwable on the payload. All state is captured once in the constructor and only
 * read by the callbacks.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image.ISeaHeadImageHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;

public final class HeadImageLoadCallback implements ImageRequestListener3 {

    /**
     * Read when the final image is set: if its element is false, the image helper's state is reset
     * before anything else runs.
     */
    public final BooleanHolder flag;

    public final CommerceHeadViewHolder headHolder;

    public final SmartImageView imageView;

    public final SeaImageItemVO imageItem;

    public final CellPayload payload;

    /**
     * Cell index compared with the list helper's scroll offset to decide whether this image should
     * set the page index.
     */
    public final int position;

    public HeadImageLoadCallback(BooleanHolder flag, CommerceHeadViewHolder headHolder, SmartImageView imageView, SeaImageItemVO imageItem, CellPayload payload, int position) {
        this.flag = flag;
        this.headHolder = headHolder;
        this.imageView = imageView;
        this.imageItem = imageItem;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onSubmit(Uri uri) {
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // The reset happens first, so the background, size and tracking steps below run after the
        // helper is cleared.
        if (!flag.element) {
            ISeaHeadImageHelper imageHelper = headHolder.getImageHelper();
            if (imageHelper != null) {
                imageHelper.resetState();
            }
        }
        CommerceHeadViewHolder holder = headHolder;
        SmartImageView smartImageView = imageView;
        CustomColor customColor = imageItem.loadSuccessBgColor;
        // getClass() only makes a null holder fail here, because applyBackgroundColor is static
        // and would not dereference it.
        holder.getClass();
        CommerceHeadViewHolder.applyBackgroundColor(smartImageView, customColor);
        payload.setImageInfo(imageSize);
        // Preview mode needs boundData, its dataContext and cacheFlag all present and true. Any
        // missing link means normal image mode.
        boolean isPreviewImage = false;
        if (headHolder.boundData != null) {
            if (headHolder.boundData.dataContext != null && headHolder.boundData.dataContext.cacheFlag) {
                isPreviewImage = true;
            }
        }
        // Page syncing is skipped in preview mode. Example: position 2 with a scroll offset of 2
        // calls setPageIndex(2), and an offset of 0 changes nothing.
        if (!isPreviewImage) {
            ISeaListHelper listHelper = headHolder.getListHelper();
            if (listHelper != null && position == listHelper.getScrollOffset()) {
                ISeaListHelper pageHelper = headHolder.getListHelper();
                if (pageHelper != null) {
                    pageHelper.setPageIndex(position);
                }
            }
        }
        ISeaTrackHelper trackHelper = headHolder.getTrackHelper();
        if (trackHelper != null) {
            String tabType = "image";
            if (headHolder.boundData != null) {
                if (headHolder.boundData.dataContext != null && headHolder.boundData.dataContext.cacheFlag) {
                    tabType = "preview";
                }
            }
            // The reported URI comes from the holder's own imageItem, not from this callback's
            // imageItem, and is null when that item or its image is missing.
            trackHelper.trackTabChange(headHolder.getBindingAdapterPosition(), tabType, null,
                headHolder.imageItem == null || headHolder.imageItem.image == null ? null : headHolder.imageItem.image.getUri());
        }
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable th) {
        // Only the view-level failure is recorded. The background, page index and tracking are
        // left unchanged, and onLoadFailed ignores errors.
        payload.setError(th);
    }

    @Override
    public void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public void onViewReset(Uri uri, View view) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }
}
