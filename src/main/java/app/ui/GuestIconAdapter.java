/*
 * Binds CountdownTitleItem rows into GuestIconViewHolder views. It sets the title text when the
 * title is non-empty. It fills the icon from the data holder's icon URL through the image loader,
 * or from a local resource when there is no URL. A settings flag chooses the local image: either a
 * drawable generated from a raw polygon-circle resource sized to the icon view, or a fixed
 * drawable resource. The same choice applies to the load placeholder and to the no-URL image.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuestIconAdapter extends ListItemBinder {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        GuestIconViewHolder guestIconViewHolder = (GuestIconViewHolder) holder;
        CountdownTitleItem titleItem = (CountdownTitleItem) item;
        String data = titleItem.title;
        // An empty or null title leaves whatever text the recycled view already shows.
        if (StringUtils13.isNotEmpty(data)) {
            ((TextView) guestIconViewHolder.titleViewDelegate.getValue()).setText(data);
        }
        // The data holder is looked up by key on every bind, and a missing holder is treated like
        // a missing URL.
        MultiGuestDataHolder dataHolder = (MultiGuestDataHolder) ScopedInjector.instance.getInstance("MULTI_GUEST_DATA_HOLDER");
        String iconUrl = dataHolder != null ? dataHolder.getIconUrl() : null;
        if (iconUrl != null) {
            ImageRequestBuilder4 requestBuilder = ImageLoader2.builder().setUrl(iconUrl);
            if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
                // The size comes from the icon view's current width and height, which Android
                // reports as zero before layout.
                requestBuilder.placeholder = MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle,
                        guestIconViewHolder.itemView.getContext(),
                        guestIconViewHolder.getIconView().getWidth(),
                        guestIconViewHolder.getIconView().getHeight());
            } else {
                requestBuilder.placeholderResId = R.drawable.emh;
            }
            requestBuilder.listener = new AnimatableListener(6);
            requestBuilder.into(guestIconViewHolder.getIconView());
            return;
        }
        if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
            BitmapImageView bitmapImageView = guestIconViewHolder.getIconView();
            // Without a URL the icon view is filled directly, and a null view is skipped.
            if (bitmapImageView != null) {
                bitmapImageView.setImageDrawable(MultiGuestUtilKt.createIconDrawable(
                        R.raw.icon_color_polygon_circle,
                        guestIconViewHolder.itemView.getContext(),
                        guestIconViewHolder.getIconView().getWidth(),
                        guestIconViewHolder.getIconView().getHeight()));
                return;
            }
            return;
        }
        DraweeImageView draweeImageView = guestIconViewHolder.getIconView();
        if (draweeImageView != null) {
            draweeImageView.setActualImageResource(R.drawable.emh);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new GuestIconViewHolder(viewGroup);
    }
}
