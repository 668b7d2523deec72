/*
 * Adapter that binds one kind of action row: it puts the multi-guest icon into the view holder's
 * primary view and styles the title text. The icon comes from the icon URL in the scoped data
 * holder when there is one. Without a URL, a local drawable is set directly, and
 * MultiGuestIconResourceOptSetting picks which one. The title's text, color, size and style then
 * depend on whether distribution is enabled.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultIconAdapter extends BaseAdapter {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new GuestActionViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        GuestActionViewHolder guestActionViewHolder = (GuestActionViewHolder) viewHolder;
        // The holder is looked up by key on every bind, so a missing holder and a holder without a
        // URL both end in the local-icon branches below.
        MultiGuestDataHolder multiGuestDataHolder = (MultiGuestDataHolder) ScopedInjector.INSTANCE.getInstance("MULTI_GUEST_DATA_HOLDER");
        String iconUrl = multiGuestDataHolder != null ? multiGuestDataHolder.getIconUrl() : null;
        if (iconUrl != null) {
            ImageRequestBuilder4 imageRequestBuilderUrl = ImageLoader2.newBuilder().setUrl(iconUrl);
            // With the setting on, the placeholder is a drawable built from a raw resource and
            // sized to the primary view's current width and height, which are 0 before the view's
            // first layout.
            if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
                imageRequestBuilderUrl.placeholderDrawable = MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle, guestActionViewHolder.itemView.getContext(), guestActionViewHolder.getPrimaryView().getWidth(), guestActionViewHolder.getPrimaryView().getHeight());
            } else {
                imageRequestBuilderUrl.placeholderResId = R.drawable.emh;
            }
            // The listener's int argument differs by caller: 3 here, 2 in ScoreAdapter and 5 in
            // GuestShowdownViewHolder2.
            imageRequestBuilderUrl.imageListener = new AnimatableListener(3);
            imageRequestBuilderUrl.into(guestActionViewHolder.getPrimaryView());
        } else if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
            BitmapTarget primaryView = guestActionViewHolder.getPrimaryView();
            if (primaryView != null) {
                primaryView.setImageDrawable(MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle, guestActionViewHolder.itemView.getContext(), guestActionViewHolder.getPrimaryView().getWidth(), guestActionViewHolder.getPrimaryView().getHeight()));
            }
        } else {
            TuxImageView primaryView2 = guestActionViewHolder.getPrimaryView();
            if (primaryView2 != null) {
                primaryView2.setActualImageResource(R.drawable.emh);
            }
        }
        ScalableTextView2 scalableTextView2 = (ScalableTextView2) guestActionViewHolder.titleView.getValue();
        Context context = scalableTextView2.getContext();
        // When the title view has no context, all title styling is skipped and the text keeps
        // whatever it held before.
        if (context != null) {
            // The early return stops the distribute-enabled styling below from overwriting the
            // 13sp styling. Each branch sets text, color, size and style together, so the two
            // branches never mix.
            if (!CountDownSettingHelper.isDistributeEnabled()) {
                scalableTextView2.setText(DisplayUtils3.getStringResource(R.string.o7f));
                scalableTextView2.setTextColor(ThemeAttributeResolver.getThemeColor(R.attr.epw, context));
                scalableTextView2.setTextSize(13.0f);
                scalableTextView2.applyStyle(R.style.a7o);
                return;
            }
            scalableTextView2.setText(DisplayUtils3.getStringResource(R.string.p0r));
            scalableTextView2.setTextColor(ThemeAttributeResolver.getThemeColor(R.attr.epn, context));
            scalableTextView2.setTextSize(16.0f);
            scalableTextView2.applyStyle(R.style.a7b);
        }
    }
}
