/*
 * Holder for one Aweme: the constructor finds its views, hides the optional ones and wires action
 * and cover clicks to AwemeHolderListener. bindAweme funnels into bindAwemeDetail, which stores
 * the item, optionally loads the cover and resets the optional views. Cover loading first tries
 * the video through the inherited tryLoadVideo helpers and falls back to a static cover, with
 * pageType and two flags choosing the bitmap config and an optional tag. bindExposure is an opt-in
 * step that creates viewExposureHelper. Subclasses adjust behaviour through useCustomCoverSize,
 * onMusicLoading and an overridable bindAwemeDetail.
 */
package app.ui;

import Y.ACListenerS123S0200000_24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

public class BaseAwemeViewHolder extends AwemeViewHolder {
    public final Context context;
    public final String pageType;
    public final AwemeHolderListener listener;
    public final ViewGroup container;
    public final TextView tagView;
    public final TextView hintView;
    public final RemoteImageView thumbnailView;
    public final TextView subtitleView;
    public final TuxTextView titleView;
    public final LinearLayout musicLayout;
    public final TuxTextView authorView;
    public final AvatarImageView2 avatarView;
    public final View dividerView;
    public final TuxTextView actionButton;
    public final SmartImageView featureIcon;
    public final TuxTextView featureText;
    public final TuxTextView commentView;
    public final TuxTextView viewCountText;
    public final TuxIconView viewCountIcon;
    public final View coverMask;
    /**
     * Null until bindExposure runs; bindAwemeDetail checks for null before handing it the item.
     */
    public FeedView viewExposureHelper;
    public final View separatorView;
    public TuxTextView statusText;

    /**
     * Each view is looked up once here. Feature icon, feature text, comment, view count, cover
     * mask and separator start hidden with 8, Android's GONE value, and only later binds can show
     * them. The action button and the cover get click listeners built from the listener, this
     * holder and the codes 41 and 42.
     */
    public BaseAwemeViewHolder(View view, String pageType, AwemeHolderListener listener) {
        super(view);
        this.context = view.getContext();
        this.pageType = pageType;
        this.listener = listener;
        this.container = (ViewGroup)view.findViewById(R.id.efv);
        // coverView is inherited from AwemeViewHolder and must be assigned here before the
        // animation listener is attached at the end of the constructor.
        this.coverView = (SmartImageView)view.findViewById(R.id.cover);
        this.thumbnailView = (RemoteImageView)view.findViewById(R.id.kyz);
        this.tagView = (TextView)view.findViewById(R.id.wds);
        this.subtitleView = (TextView)view.findViewById(R.id.le4);
        this.titleView = (TuxTextView)view.findViewById(R.id.leb);
        this.musicLayout = (LinearLayout)view.findViewById(R.id.lec);
        this.authorView = (TuxTextView)view.findViewById(R.id.lee);
        this.avatarView = (AvatarImageView2)view.findViewById(R.id.led);
        this.dividerView = view.findViewById(R.id.ngd);
        this.actionButton = (TuxTextView)view.findViewById(R.id.kzv);
        this.featureIcon = (SmartImageView)view.findViewById(R.id.hb4);
        ViewUtils2.setSmartImageVisibility(8, this.featureIcon);
        this.featureText = (TuxTextView)view.findViewById(R.id.hb8);
        ViewUtils2.setViewVisibility(this.featureText, 8);
        ViewUtils2.setClickListener(this.actionButton, new ACListenerS123S0200000_24(listener, this, 41));
        this.hintView = (TextView)view.findViewById(R.id.lfb);
        this.commentView = (TuxTextView)view.findViewById(R.id.m4w);
        ViewUtils2.setViewVisibility(this.commentView, 8);
        this.viewCountText = (TuxTextView)view.findViewById(R.id.view_count);
        ViewUtils2.setViewVisibility(this.viewCountText, 8);
        this.viewCountIcon = (TuxIconView)view.findViewById(R.id.view_count_icon);
        ViewUtils2.setIconVisibility(this.viewCountIcon, 8);
        this.coverMask = view.findViewById(R.id.video_cover_mask);
        ViewUtils2.setVisibilityOf(8, this.coverMask);
        this.separatorView = view.findViewById(R.id.c4e);
        ViewUtils2.setVisibilityOf(8, this.separatorView);
        ViewUtils2.setImageClickListener(this.coverView, new ACListenerS123S0200000_24(listener, this, 42));
        this.coverView.setAnimationListener(this.coverAnimationListener);
    }

    /**
     * Hook read by loadCoverWithTitle; returning true makes it scale the cover width and height by
     * ScreenScaleHolder.scale.
     */
    public boolean useCustomCoverSize() {
        return false;
    }

    /**
     * True only for PanelAwemeViewHolder instances; loadCover uses it, together with
     * FeatureGateLambdaTwo, to pick the ARGB_8888 path.
     */
    public boolean isPanelHolder() {
        return this instanceof PanelAwemeViewHolder;
    }

    /**
     * Empty hook that bindAwemeDetail calls when the item is flagged for music detail loading,
     * before the cover is loaded.
     */
    public void onMusicLoading() {}

    /**
     * Passes the bound item, the page type and this holder's view type to onTagClick.
     */
    public void onActionClick(View view, AwemeHolderListener listener) {
        listener.onTagClick(view, this.currentAweme, this.pageType, this.getItemViewType());
    }

    @Override
    public void bindCover() {
        Aweme aweme = this.currentAweme;
        if (aweme == null) {
            return;
        }
        Video video = aweme.getVideo();
        if (video != null) {
            if (!this.tryLoadVideo(video, "DetailAwemeViewHolder")) {
                this.loadCoverImage(video.getCover(), "DetailAwemeViewHolder", null, null);
                return;
            }
            this.isAttached = true;
        }
    }

    @Override
    public int[] getCoverSize() {
        return RandomIds.createIds(200);
    }

    @Override
    public void bindAweme(Aweme aweme, int position, boolean shouldLoadCover, Bundle bundle) {
        this.bindAwemeDetail(aweme, position, shouldLoadCover, bundle);
    }

    @Override
    public void loadCover() {
        Aweme aweme = this.currentAweme;
        if (aweme == null) {
            return;
        }
        Video video = aweme.getVideo();
        if (video != null) {
            if (FeatureGateLambdaTwo.isEnabled() && this.isPanelHolder()) {
                if (this.tryLoadVideoWithConfig(video, "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888)) {
                    this.isAttached = true;
                } else if (!CreativeToolsImageRenderingFlag.isCreativeToolsDetailsPageImageRenderingEnabled() || !this.isSingleSongPage() && !TextUtils.equals(this.pageType, "sticker_prop_detail")) {
                    this.loadCoverImage(video.getCover(), "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888, null);
                } else if (this.isSingleSongPage()) {
                    this.loadCoverWithTitle(video, "music_detail_page_panel");
                } else if (TextUtils.equals(this.pageType, "sticker_prop_detail")) {
                    this.loadCoverWithTitle(video, "effects_detail_page_panel");
                }
            } else if (this.tryLoadVideo(video, "DetailAwemeViewHolder")) {
                this.isAttached = true;
            } else if (CreativeToolsImageRenderingFlag.isCreativeToolsDetailsPageImageRenderingEnabled() && (this.isSingleSongPage() || TextUtils.equals(this.pageType, "sticker_prop_detail"))) {
                if (this.isSingleSongPage()) {
                    this.loadCoverWithTitle(video, "music_detail_page_panel");
                } else if (TextUtils.equals(this.pageType, "sticker_prop_detail")) {
                    this.loadCoverWithTitle(video, "effects_detail_page_panel");
                }
            } else {
                this.loadCoverImage(video.getCover(), "DetailAwemeViewHolder", null, null);
            }
        }
    }

    /**
     * The item is stored even when null so that later cover calls return early; with a null item
     * only bindItem and the content description reset take effect.
     */
    public void bindAwemeDetail(Aweme aweme, int position, boolean shouldLoadCover, Bundle bundle) {
        this.bindItem(position, aweme);
        this.coverView.setContentDescription("");
        this.currentAweme = aweme;
        if (aweme == null) {
            return;
        }
        if (AwemeBizExtKt.isForMusicDetailLoading(aweme)) {
            this.onMusicLoading();
        }
        // The cover loads before the exposure helper receives the item; passing false skips
        // loading entirely.
        if (shouldLoadCover) {
            this.loadCover();
        }
        FeedView feedView = this.viewExposureHelper;
        if (feedView != null) {
            feedView.setAweme(aweme);
        }
        // Each bind hides these views again: the thumbnail becomes invisible (4) and keeps its
        // space, the others become gone (8). musicLayout is the only one checked for null.
        ViewUtils2.setRemoteImageVisibility(this.thumbnailView, 4);
        ViewUtils2.setGone(this.hintView, 8);
        ViewUtils2.setGone(this.subtitleView, 8);
        ViewUtils2.setViewVisibility(this.titleView, 8);
        if (this.musicLayout != null) {
            ViewUtils2.setLinearVisibility(8, this.musicLayout);
        }
        ViewUtils2.setViewVisibility(this.actionButton, 8);
        ViewUtils2.setVisibilityOf(8, this.separatorView);
        AwemeViewVisibility.setVisibleForAweme(this.coverMask, this.currentAweme);
        // The tag is hidden first, then AwemeFilter7 decides whether it reappears for this item.
        ViewUtils2.setGone(this.tagView, 8);
        AwemeViewVisibility.setVisibleForAweme(this.tagView, aweme);
    }

    /**
     * Not called by the constructor. It creates a FeedView over the container and binds six views
     * to it; it has to run before bindAweme for the item to reach the helper.
     */
    public final void bindExposure() {
        this.viewExposureHelper = AdFilter.instance.createFeedView(this.container);
        FeedView feedView = this.viewExposureHelper;
        feedView.bindView(this.hintView);
        feedView.bindView(this.subtitleView);
        feedView.bindView(this.titleView);
        feedView.bindView(this.tagView);
        feedView.bindView(this.thumbnailView);
        feedView.bindView(this.actionButton);
    }

    /**
     * TextUtils.equals makes a null pageType compare as false.
     */
    public final boolean isSingleSongPage() {
        return TextUtils.equals(this.pageType, "single_song") || TextUtils.equals(this.pageType, "single_song_fresh");
    }

    public final void loadCoverWithTitle(Video video, String title) {
        UrlModel cover = video.getCover();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int[] size = this.getCoverSize();
        int w;
        int h;
        if (size != null) {
            w = size[0];
            h = size[1];
        } else {
            w = -1;
            h = -1;
        }
        if (this.useCustomCoverSize()) {
            w = (int)(w * ((Number) ScreenScaleHolder.scale.getValue()).floatValue());
            h = (int)(h * ((Number) ScreenScaleHolder.scale.getValue()).floatValue());
        }
        AvatarBinder.bind(
                this.coverView,
                cover,
                w,
                h,
                config,
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(title).append("@@").append("creation-entrance")),
                null,
                null
        );
        // Unless OuterCoverGate is on, the cover URL and the unscaled size array are cached on the
        // item's video.
        Aweme aweme = this.currentAweme;
        if (aweme != null && aweme.getVideo() != null && !OuterCoverGate.isEnabled()) {
            this.currentAweme.getVideo().setCachedOuterCoverUrl(cover);
            this.currentAweme.getVideo().setCachedOuterCoverSize(size);
        }
    }

    /**
     * label must be non-null. An empty or null name hides the view and skips styling; otherwise
     * the text gets a scaled size of 12, colors parsed from the label's strings and a background
     * with 2 dp rounded corners.
     */
    public static final void bindLabel(TextView textView, AwemeTextLabelModel label) {
        if (TextUtils.isEmpty(label.getLabelName())) {
            ViewUtils2.setGone(textView, 8);
            return;
        }
        textView.setText(label.getLabelName());
        textView.setTextSize(0, ColorFactory.toScaledSize(12.0));
        String txt = label.getTextColor();
        textView.setTextColor(ColorProtector.parseColor(txt));
        GradientDrawable bg = new GradientDrawable();
        String bgColor = label.getBgColor();
        bg.setColor(ColorProtector.parseColor(bgColor));
        bg.setCornerRadius(DpConverter.dpToPx(2));
        textView.setBackground(bg);
        textView.setSingleLine();
    }
}
