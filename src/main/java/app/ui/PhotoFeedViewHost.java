/*
 * Host contract that PhotoFeedViewUtils.createHelper hands to a PhotoModePager as its callback. It
 * exposes the title, avatar, cover, image and indexed child views, and lets the pager show, hide,
 * clear, fade and size the cover and set the image size, scale and outline.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import kotlin.Pair;

public interface PhotoFeedViewHost {

    View getTitleView();

    View getChildView(int index);

    View getAvatarView();

    View getCoverView();

    ImageView getImageView();

    PagerView3 getImageTransition();

    void clearCover();

    void hideCover();

    void setCoverAlpha(int alpha);

    void setCoverState(int state, boolean flag1, boolean flag2);

    void setCoverHeight(int height);

    void setCoverPair(int index, Pair pair, boolean visible);

    void showCover(String url, boolean flag, Drawable drawable, Rect rect);

    void setImageSize(int width, int height);

    void setImageScale(int gravity, int scale, ImageView.ScaleType scaleType);

    void setOutlineProvider(int height, ViewOutlineProvider provider);
}
