/*
 * Holder for a detail item that prefers song metadata. The cover comes from the item's
 * behind-the-song cover when present, otherwise from the video through the inherited loaders, and
 * the title comes from the metadata title or a fallback string. When DetailPageStyleFlag is on,
 * bindAweme swaps the title for the music layout with the author's avatar and nickname and hands
 * these views to MusicCardUtils. A successful video load marks both the holder and coverView
 * attached and calls coverView.LJI. bindAweme sets currentAweme, which bindCover and loadCover
 * then read.
 */
package app.ui;

import Y.ACListenerS142S0100000_24;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BehindTheSongMetaData;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class DetailAwemeViewHolder2 extends AwemeViewHolder {
    public final View rootView;
    public final String pageType;
    public final AwemeHolderListener listener;
    public final View dividerView;
    public final TuxTextView titleView;
    public final LinearLayout musicLayout;
    public final TuxTextView authorNameView;
    public final AvatarImageView2 avatarView;

    /**
     * All views come from itemView; the touch listener built from this holder and code 235 is
     * attached to the whole item.
     */
    public DetailAwemeViewHolder2(View view, String pageType, AwemeHolderListener listener) {
        super(view);
        this.rootView = view;
        this.pageType = pageType;
        this.listener = listener;
        this.dividerView = this.itemView.findViewById(R.id.ngd);
        this.coverView = (SmartImageView)this.itemView.findViewById(R.id.cover);
        this.coverView.setAnimationListener(this.coverAnimationListener);
        this.titleView = (TuxTextView)this.itemView.findViewById(R.id.leb);
        this.musicLayout = (LinearLayout)this.itemView.findViewById(R.id.lec);
        this.authorNameView = (TuxTextView)this.itemView.findViewById(R.id.lee);
        this.avatarView = (AvatarImageView2)this.itemView.findViewById(R.id.led);
        ViewUtils2.setTouchListener(
                new ACListenerS142S0100000_24(this, 235), this.itemView
        );
    }

    @Override
    public final void bindCover() {
        Video video = this.currentAweme.getVideo();
        if (video != null) {
            if (!this.tryLoadVideo(video, "DetailAwemeViewHolder")) {
                this.loadCoverImage(video.getCover(), "DetailAwemeViewHolder", null, null);
                return;
            }
            this.isAttached = true;
            this.coverView.setAttached(true);
            this.coverView.LJI();
        }
    }

    @Override
    public final void bindAweme(Aweme aweme, int position, boolean shouldLoadCover, Bundle bundle) {
        this.bindItem(position, aweme);
        this.currentAweme = aweme;
        if (aweme != null) {
            if (shouldLoadCover) {
                this.loadCover();
            }
            if (this.titleView != null) {
                BehindTheSongMetaData metaData = aweme.getBehindTheSongMetaData();
                String title = metaData != null ? metaData.getTitle() : null;
                // A null or empty metadata title falls back to string e_m; a non-empty title is
                // shown as read.
                if (title == null || title.length() == 0) {
                    title = this.rootView.getContext().getString(R.string.e_m);
                } else {
                    BehindTheSongMetaData metaData2 = aweme.getBehindTheSongMetaData();
                    title = metaData2 != null ? metaData2.getTitle() : null;
                }
                this.titleView.setText(title);
            }
            if (this.titleView != null) {
                this.titleView.setTextColorRes(R.attr.dr);
            }
            // With the adjusted style the title turns invisible (4), so it keeps its layout space,
            // and the music layout becomes visible.
            if (DetailPageStyleFlag.isDetailPageStyleAdjusted()) {
                if (this.titleView != null) {
                    ViewUtils2.setViewVisibility(this.titleView, 4);
                }
                if (this.musicLayout != null) {
                    ViewUtils2.setLinearVisibility(0, this.musicLayout);
                }
                User author = aweme.getAuthor();
                if (author != null) {
                    // Only the 168 avatar is used; a missing avatar or a missing avatar view
                    // leaves the avatar unchanged.
                    UrlModel avatarModel = author.getAvatar168();
                    if (avatarModel != null && this.avatarView != null) {
                        AvatarImageView2 av = this.avatarView;
                        AvatarImageView2.loadWithOptions(av, ImageUrlFactory.toImageUrlModel(avatarModel), false, null, null, false, false, null, null, false, null, 1022);
                    }
                }
                if (this.authorNameView != null) {
                    User author2 = aweme.getAuthor();
                    this.authorNameView.setText(author2 != null ? author2.getNickname() : null);
                }
                View rootView = this.itemView;
                // The music icon may be null; bindMusicLayout runs only when the other five views
                // are all present.
                TuxIconView musicIcon = rootView != null ? (TuxIconView)rootView.findViewById(R.id.psc) : null;
                if (this.dividerView != null && this.musicLayout != null && rootView != null && this.avatarView != null && this.authorNameView != null) {
                    MusicCardUtils.instance.getClass();
                    MusicCardUtils.bindMusicLayout(this.dividerView, rootView, this.musicLayout, this.avatarView, musicIcon, this.authorNameView, aweme);
                }
            }
        }
    }

    @Override
    public final void loadCover() {
        Aweme aweme = this.currentAweme;
        if (aweme != null) {
            BehindTheSongMetaData metaData = aweme.getBehindTheSongMetaData();
            if (metaData != null) {
                com.ss.android.ugc.aweme.base.model.UrlModel cover = metaData.getCover();
                if (cover != null) {
                    this.loadCoverImage(cover, "DetailAwemeViewHolder", FeatureGateLambdaTwo.isEnabled() ? Bitmap.Config.ARGB_8888 : null, null);
                    return;
                }
            }
        }
        Aweme aweme2 = this.currentAweme;
        if (aweme2 != null) {
            Video video = aweme2.getVideo();
            if (video != null) {
                if (FeatureGateLambdaTwo.isEnabled()) {
                    // Both boolean options are passed as false; on failure the video's static
                    // cover loads with the same ARGB_8888 config.
                    if (this.tryLoadVideoWithOptions(video, "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888, false, false)) {
                        this.isAttached = true;
                        this.coverView.setAttached(true);
                        this.coverView.LJI();
                        return;
                    } else {
                        this.loadCoverImage(video.getCover(), "DetailAwemeViewHolder", Bitmap.Config.ARGB_8888, null);
                        return;
                    }
                } else if (this.tryLoadVideo(video, "DetailAwemeViewHolder")) {
                    this.isAttached = true;
                    this.coverView.setAttached(true);
                    this.coverView.LJI();
                    return;
                } else {
                    this.loadCoverImage(video.getCover(), "DetailAwemeViewHolder", null, null);
                }
            }
        }
    }
}
