/*
 * Builds an image request for a SmartImageView and starts it. Set bits in flags first replace the
 * matching arguments with defaults. The request comes from the uri if one is given, otherwise from
 * the ImageUrlModel; with neither, or with no target view, nothing loads. The request then gets an
 * optional tag, size override and failure drawable, plus a SearchImageLoadListener as its
 * imageDecoder. It is started in one of four ways, chosen by bit 0x400 and by whether a
 * TakoIconLoadListener is given.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.performance.core.config.SearchResultPictureSrExperiment;

/**
 * Binds picture/image content to SmartImageView.
 */
public final class PictureBinder {

    public static void bindPicture(
            Uri uri,
            ImageUrlModel imageUrlModel,
            SmartImageView smartImageView,
            TuxIconDrawable tuxIconDrawable,
            int width,
            int height,
            String keyword,
            int position,
            Aweme aweme,
            Integer num,
            TakoIconLoadListener takoIconLoadListener,
            SearchVideoPlayerListener searchVideoPlayerListener,
            String str,
            int flags) {
        // Bits 0x1 through 0x200 reset the first ten arguments in order, and 0x1000, 0x2000 and
        // 0x4000 reset the two listeners and str. For example, flags 0x41 clear uri and set
        // keyword to "" while the other arguments stay as passed.
        if ((flags & 1) != 0) uri = null;
        if ((flags & 2) != 0) imageUrlModel = null;
        if ((flags & 4) != 0) smartImageView = null;
        if ((flags & 8) != 0) tuxIconDrawable = null;
        if ((flags & 0x10) != 0) width = 0;
        if ((flags & 0x20) != 0) height = 0;
        if ((flags & 0x40) != 0) keyword = "";
        if ((flags & 0x80) != 0) position = 0;
        if ((flags & 0x100) != 0) aweme = null;
        if ((flags & 0x200) != 0) num = 0;
        // 0x400 resets no argument; it selects an immediate load.
        boolean immediate = (flags & 0x400) != 0;
        if ((flags & 0x1000) != 0) takoIconLoadListener = null;
        if ((flags & 0x2000) != 0) searchVideoPlayerListener = null;
        if ((flags & 0x4000) != 0) str = null;

        // With no target view, the method returns before any request is built.
        if (smartImageView == null) return;
        LightenImageRequestBuilder request;
        // uri takes precedence over imageUrlModel when both are given.
        if (uri != null) {
            request = ImageRequestFactory4.fromUri(uri);
            request.target = smartImageView;
        } else if (imageUrlModel != null) {
            request = ImageRequestFactory4.fromImageUrlModel(imageUrlModel);
            request.target = smartImageView;
        } else {
            return;
        }
        Object obj = request;
        if (str != null) {
            ((LightenImageRequestBuilder) obj).setTag(str);
        }
        // The size is overridden only when both values are nonzero; for example, 300 by 0 keeps
        // the request's own size.
        if (width != 0 && height != 0) {
            ((LightenImageRequestBuilder) obj).overrideWidth = width;
            ((LightenImageRequestBuilder) obj).overrideHeight = height;
        }
        if (tuxIconDrawable != null) {
            ((LightenImageRequestBuilder) obj).failureDrawable = tuxIconDrawable;
        }
        ((LightenImageRequestBuilder) obj).imageDecoder = new SearchImageLoadListener(
                position, aweme, num, keyword, false,
                SearchResultPictureSrExperiment.getSrLevel(), 2, searchVideoPlayerListener, false, 768);
        // An immediate load uses the listener if one is given. Otherwise, a given listener gets a
        // normal listener load, and with no listener the request goes to ViewUtils5.displayImage.
        if (immediate) {
            if (takoIconLoadListener == null) {
                ((LightenImageRequestBuilder) obj).loadImmediately();
            } else {
                ((LightenImageRequestBuilder) obj).loadImmediatelyWithListener(takoIconLoadListener);
            }
        } else if (takoIconLoadListener != null) {
            ((LightenImageRequestBuilder) obj).loadWithListener(takoIconLoadListener);
        } else {
            ViewUtils5.displayImage((LightenImageRequestBuilder) obj);
        }
    }
}
