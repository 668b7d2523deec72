/*
 * Shows a nearby live room as a card with a title, an upper-cased user count, an optional label
 * and a cover image. The constructor sizes the card by the adapter's item count at that moment. It
 * also picks text styles and attaches tinted 10dp icons to the label and count views. bindItem
 * runs the base bind and then fills those views from the room and its nearby info. A missing room
 * or nested field falls back to an empty string, zero or a hidden view.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.NearbyInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NearbyCardViewHolder extends NearbyViewHolder
{
    public final Function1<Integer, Unit> clickListener;
    public final Function0<Integer> positionProvider;
    /**
     * tagView shows the count. labelView and labelIcon are always shown or hidden together.
     */
    public final BadgeView3 tagView;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 labelIcon;
    public final ScalableTextView2 labelView;
    public final AvatarView6 imageView;
    public final AvatarView6 volumeView;
    public static final int initialValue;

    static {
        initialValue = 0;
    }
    
    /**
     * Reads the title, user count, nearby label and cover URLs, each guarded so that a null room,
     * null nearby info or null cover leaves the default value in place.
     */
    @Override
    public void bindItem(final FeedItem feedItem, final FeedExtra feedExtra, final int n) {
        super.bindItem(feedItem, feedExtra, n);
        final Room room = (feedItem != null) ? feedItem.getRoom() : null;
        String s = (room != null) ? room.getTitle() : null;
        if (s == null) {
            s = "";
        }
        long n2 = 0L;
        String label = null;
        List urls = null;
        if (room != null) {
            n2 = room.getUserCount();
            final NearbyInfo nearbyInfo = room.nearbyInfo;
            if (nearbyInfo != null) {
                label = nearbyInfo.label;
                final ImageModel cardCover = nearbyInfo.cardCover;
                if (cardCover != null) {
                    urls = cardCover.getUrls();
                }
            }
        }
        if (label == null) {
            label = "";
        }
        // Upper-casing with Locale.ENGLISH makes the result independent of the device locale's
        // casing rules.
        final String s2 = CountDisplayUtil.formatCount(n2).toUpperCase(Locale.ENGLISH);
        String s3 = s;
        // An empty title falls back to a formatted string built from the owner's display name. The
        // owner lookup yields null when the room is null.
        if (TextUtils.isEmpty(s)) {
            final User owner = (room != null) ? room.getOwner() : null;
            s3 = DisplayUtils3.getString(R.string.wn0, UserNameFormatter.getDisplayName(owner));
        }
        this.titleView.setText(s3);
        this.tagView.setText(s2);
        // With no label, both label views are gone and the count gets a 13dp start margin and a
        // 4dp top margin. With a label, those margins become 3dp and 0dp.
        if (TextUtils.isEmpty(label)) {
            LiveUtilsKt.setGone(this.labelView);
            LiveUtilsKt.setGone(this.labelIcon);
            // Clearing the text keeps a recycled holder from carrying a stale label.
            this.labelView.setText("");
            LiveUtilsKt.setStartMargin(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(13))), this.tagView);
            LiveUtilsKt.setTopMargin(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(4))), this.tagView);
        }
        else {
            ViewUtils5.setVisibility(0, this.labelView);
            ViewUtils5.setVisibility(0, this.labelIcon);
            this.labelView.setText(label);
            LiveUtilsKt.setStartMargin(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(3))), this.tagView);
            LiveUtilsKt.setTopMargin(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(0))), this.tagView);
        }
        // The cover loads only when at least one URL exists, sized 42x56dp and centre-cropped.
        // Otherwise the image view is hidden through setInvisible.
        if (urls != null && !urls.isEmpty()) {
            ViewUtils5.setVisibility(0, this.imageView);
            final ImageRequestBuilder request = ImageLoader2.getInstance().load(urls);
            final int width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(42)));
            final int height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(56)));
            request.width = width;
            request.height = height;
            request.scaleType = ImageView.ScaleType.CENTER_CROP;
            request.into(this.imageView);
            // Returning here keeps the hide step below from undoing the load.
            return;
        }
        LiveUtilsKt.setInvisible(this.imageView);
    }
    
    /**
     * Looks up the child views, then fixes the card width from the adapter's current item count.
     * The item count is not rechecked on bind, so the width reflects the count when this holder
     * was created.
     */
    public NearbyCardViewHolder(final View itemView, final Function1<? super Integer, Unit> clickListener, final String s, final Function0<Integer> positionProvider, final NearbyAdapter nearbyAdapter) {
        super(itemView, clickListener, s, positionProvider, nearbyAdapter);
        this.clickListener = (Function1<Integer, Unit>) clickListener;
        this.positionProvider = positionProvider;
        this.titleView = (ScalableTextView2)itemView.findViewById(R.id.mmy);
        this.labelView = (ScalableTextView2)itemView.findViewById(R.id.mmu);
        this.labelIcon = (ScalableTextView2)itemView.findViewById(R.id.mmx);
        this.tagView = (BadgeView3)itemView.findViewById(R.id.mms);
        this.imageView = (AvatarView6)itemView.findViewById(R.id.mmt);
        this.volumeView = (AvatarView6)itemView.findViewById(R.id.mmz);
        final Context context = itemView.getContext();
        final int itemCount = nearbyAdapter.getItemCount();
        Number n2;
        // Worked case for a 1080px screen at 3px per dp: one item gives 1080 - 72 = 1008, two give
        // (1080 - 96) / 2 = 492, and three or more give 432.
        if (itemCount != 1) {
            if (itemCount != 2) {
                // The double is truncated by intValue below, for example 0.4 × 1081 = 432.4 gives
                // 432.
                n2 = Double.valueOf(ScreenUtils11.getScreenWidth() * 0.4);
            }
            else {
                n2 = Integer.valueOf((ScreenUtils11.getScreenWidth() - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(32)))) / 2);
            }
        }
        else {
            n2 = Integer.valueOf(ScreenUtils11.getScreenWidth() - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(24))));
        }
        // This writes into the existing layout params, so the item view must already carry params
        // when the holder is built.
        itemView.getLayoutParams().width = n2.intValue();
        // A single card uses one set of styles, turns off title auto-sizing with mode 0 and sets
        // the title size to 14. Any other count uses a second set.
        if (nearbyAdapter.getItemCount() == 1) {
            this.titleView.applyStyle(R.style.a7l);
            TextViewUtils6.setAutoSizeDefault(this.titleView, 0);
            this.titleView.setTextSize(14.0f);
            this.labelView.applyStyle(R.style.a7m);
            this.tagView.applyStyle(R.style.a7m);
        }
        else {
            this.titleView.applyStyle(R.style.a7r);
            this.labelView.applyStyle(R.style.a7t);
            this.tagView.applyStyle(R.style.a7t);
        }
        ImageLoader9.loadResource(this.volumeView, "tiktok_live_watch_resource_normal_1", "live_skylight_nearby_volume_small.png", ImageView.ScaleType.FIT_XY);
        // The label icon gets a theme colour resolved through the live theme wrapper and 10x10dp
        // bounds. If the attribute yields no drawable, null is set and the label shows no icon.
        final StatefulShapeDrawable labelIconDrawable = ThemeAttributeResolver.getDrawable(R.attr.dwp, context);
        this.labelView.setCompoundDrawablePadding((int)DisplayUtils3.dp2px(2.0f));
        if (labelIconDrawable != null) {
            labelIconDrawable.setTint(ThemeAttributeResolver.getColor(R.attr.esi, LiveThemeUtils.wrapWithLiveTheme(context)));
        }
        if (labelIconDrawable != null) {
            labelIconDrawable.setBounds(0, (int)DisplayUtils3.dp2px(0.0f), (int)DisplayUtils3.dp2px(10.0f), (int)DisplayUtils3.dp2px(10.0f));
        }
        this.labelView.setCompoundDrawablesRelative(labelIconDrawable, null, null, null);
        // The count icon gets the same tint, bounds and padding as the label icon.
        final StatefulShapeDrawable tagIconDrawable = ThemeAttributeResolver.getDrawable(R.attr.e18, context);
        this.tagView.setCompoundDrawablePadding((int)DisplayUtils3.dp2px(2.0f));
        if (tagIconDrawable != null) {
            tagIconDrawable.setTint(ThemeAttributeResolver.getColor(R.attr.esi, LiveThemeUtils.wrapWithLiveTheme(context)));
            tagIconDrawable.setBounds(0, (int)DisplayUtils3.dp2px(0.0f), (int)DisplayUtils3.dp2px(10.0f), (int)DisplayUtils3.dp2px(10.0f));
        }
        this.tagView.setCompoundDrawablesRelative(tagIconDrawable, null, null, null);
    }
}
