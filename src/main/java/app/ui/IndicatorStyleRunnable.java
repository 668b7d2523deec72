/*
 * Styles one dot of a UsHeaderVH page indicator from the media item at that dot's index. run calls
 * updateIndicatorStyle, which computes the image view's padded bounds in the indicator's parent
 * and then branches on the item type. Type 1 images, and the cover of a type 2 video at index 0,
 * go to updateImageIndicator, which launches a UsHeaderDarknessUpdateJob in the holder's lifecycle
 * and stores it as vh.imageJob. Type 2 videos at other indexes post a background task. Type 4
 * items set the dot from a theme color.
 */
package app.ui;

import Y.ARunnableS15S0101000_5;

import android.widget.ImageView;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.ReviewPageControlColor;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlinx.coroutines.JobSupport;

public final class IndicatorStyleRunnable implements Runnable {
    public final int leftRadius;

    public final ImageView view;

    public final int index;

    public final UsHeaderVH vh;

    public final int topRadius;

    public IndicatorStyleRunnable(UsHeaderVH vh, ImageView view, int index, int leftRadius, int topRadius) {
        this.vh = vh;
        this.view = view;
        this.index = index;
        this.leftRadius = leftRadius;
        this.topRadius = topRadius;
    }

    /**
     * Does nothing when image is null, leaving vh.imageJob untouched. When
     * EcomPreloadPauseConfigHolder.isEnabled is set, the previous job is first passed to
     * LIZ(null). The new job runs on the default dispatcher and replaces the field. With the flag
     * off, the old job is overwritten without that call.
     */
    public static final void updateImageIndicator(UsHeaderVH vh, float left, int leftRadius, float top, int topRadius,
            float right, float bottom, int index, Image image) {
        if (image != null) {
            if (EcomPreloadPauseConfigHolder.isEnabled) {
                JobSupport job = vh.imageJob;
                if (job != null) {
                    job.LIZ(null);
                }
            }
            vh.imageJob = LifecycleUtils2.launchInLifecycle(vh, CoroutineDispatchers.defaultDispatcher, new
                    UsHeaderDarknessUpdateJob(vh, image, left, leftRadius, top, topRadius, right, bottom, index, null));
        }
    }

    /**
     * Leaves the indicator unchanged in these cases: the index has no item, the type is null or
     * not 1, 2 or 4, or a type 2 video lacks a video, aweme or feed video.
     */
    public final void updateIndicatorStyle() {
        // bounds of the image view inside the indicator's parent, grown by 3dp on each side
        float padding = DpConverter2.dpToPx(3);
        // For example, indicator left 100, view x 20 and 6px padding give left 114. A 40px-wide
        // view then gives right 114 + 40 + 12 = 166, which is the view's right edge of 160 plus 6.
        float left = this.vh.getImageIndicator().getLeft() + this.view.getX() - padding;
        float top = this.vh.getImageIndicator().getTop() + this.view.getY() - padding;
        float unpaddedRight = this.view.getWidth() + left;
        float doublePadding = 2 * padding;
        float right = unpaddedRight + doublePadding;
        float bottom = this.view.getHeight() + top + doublePadding;
        // The bound item must be a GlobalHeaderVO. Otherwise the cast throws ClassCastException,
        // which run rethrows unless ExceptionFilter treats it as ignorable.
        List<MediaItem> images = ((GlobalHeaderVO) this.vh.getBoundItem()).images;
        MediaItem item = (MediaItem) SafeListGet.getAt(this.index, images);
        Image image = null;
        Integer dotColor = null;
        if (item != null) {
            Integer type = item.type;
            if (type != null) {
                if (type.intValue() == 1) {
                    updateImageIndicator(this.vh, left, this.leftRadius, top, this.topRadius, right, bottom,
                            this.index, item.image);
                } else if (type.intValue() == 2) {
                    // Only index 0 builds an image from the video cover. Video dots at other
                    // indexes pass index and vh to a background runnable and skip the bounds
                    // entirely.
                    if (this.index != 0) {
                        AvatarThreadUtil.postBackground(new ARunnableS15S0101000_5(this.index, this.vh, 15));
                        return;
                    }
                    Video video = item.video;
                    if (video != null) {
                        Aweme aweme = video.getAweme();
                        if (aweme != null) {
                            com.ss.android.ugc.aweme.feed.model.Video feedVideo = aweme.getVideo();
                            if (feedVideo != null) {
                                UrlModel cover = feedVideo.getCover();
                                if (cover != null) {
                                    String uri = cover.getUri();
                                    List<String> urlList = cover.getUrlList();
                                    List<String> secondUrlList = cover.getUrlList();
                                    int width = cover.getWidth();
                                    int height = cover.getHeight();
                                    String secondUri = cover.getUri();
                                    // Builds an Image from the cover: width, height, an empty
                                    // string, then uri and url list each twice, and four nulls.
                                    image = new Image(Integer.valueOf(width), Integer.valueOf(height), "", uri,
                                            urlList, secondUri, secondUrlList, null, null, null, null);
                                }
                                // This line also runs when cover is null; image is then still
                                // null, so nothing is launched.
                                updateImageIndicator(this.vh, left, this.leftRadius, top, this.topRadius, right,
                                        bottom, this.index, image);
                                return;
                            }
                        }
                    }
                } else if (type.intValue() == 4) {
                    boolean darkMode = DarkModeChecker2.isDarkMode(this.vh.itemView.getContext(), null);
                    ReviewPageControlColor controlColor = item.reviewPageControlColor;
                    if (darkMode) {
                        if (controlColor != null) {
                            dotColor = controlColor.darkModeColor;
                        }
                    } else if (controlColor != null) {
                        dotColor = controlColor.lightModeColor;
                    }
                    PageIndicatorView indicator = this.vh.getImageIndicator();
                    // Selected is true only when the chosen color is exactly 0. A missing control
                    // color or mode color gives false, so in light mode a lightModeColor of 0
                    // selects the dot and -1 does not.
                    boolean selected = dotColor != null && dotColor.intValue() == 0;
                    indicator.setDotSelected(this.index, selected);
                    return;
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("UsHeaderVH@4448.updateIndicatorStyleOpt$1$1$1");
        // Throwables that ExceptionFilter does not mark ignorable are rethrown, which skips the
        // trace end call. Ignorable ones are dropped, and the end marker still runs.
        try {
            this.updateIndicatorStyle();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UsHeaderVH@4448.updateIndicatorStyleOpt$1$1$1");
    }
}
