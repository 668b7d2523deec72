package app.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * Loads images into image views from a URL, a URL model, an app resource or an offline resource
 * channel. The build links no image engine (the maker's image library): local images (files,
 * content and app resources) show at once; a network URL leaves the view as it is.
 */
public final class ImageLoader10 {
    private ImageLoader10() {
    }

    /** Whether the uri names no image: null, or without a scheme or path. */
    public static boolean isInvalid(Uri uri) {
        return uri == null || uri.getScheme() == null || uri.toString().length() == 0;
    }

    private static void show(ImageView view, String url) {
        if (view == null || url == null || url.length() == 0) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (isInvalid(uri)) {
            return;
        }
        String scheme = uri.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            view.setImageURI(uri);
        }
    }

    private static String firstUrl(UrlModel model) {
        if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty()) {
            return null;
        }
        return model.getUrlList().get(0);
    }

    public static void load(ImageView view, String url, int width, int height) {
        show(view, url);
    }

    public static void load(ImageView view, UrlModel model) {
        show(view, firstUrl(model));
    }

    public static void load(ImageView view, UrlModel model, int width, int height) {
        show(view, firstUrl(model));
    }

    public static void loadImage(ImageView view, String url, int width, int height) {
        show(view, url);
    }

    public static void loadImage(ImageView view, UrlModel model, int width, int height) {
        show(view, firstUrl(model));
    }

    public static void loadImage(ImageView view, UrlModel model) {
        show(view, firstUrl(model));
    }

    /** Loads url; the listener and the flag (animated images play) need an image engine. */
    public static void loadImage(ImageView view, String url, Object listener, boolean autoPlay) {
        show(view, url);
    }

    public static void loadImage(ImageView view, String url, ImageView.ScaleType scaleType) {
        if (view != null && scaleType != null) {
            view.setScaleType(scaleType);
        }
        show(view, url);
    }

    /** Shows the channel's image of that name where the channel is downloaded, else loads url. */
    public static void loadImage(ImageView view, String channel, String url) {
        if (view == null || url == null) {
            return;
        }
        Drawable drawable = channel != null ? ImageLoader9.loadDrawable(channel, Uri.parse(url).getLastPathSegment()) : null;
        if (drawable != null) {
            view.setImageDrawable(drawable);
        } else {
            show(view, url);
        }
    }

    /** Loads the first url of urls that names a local image, with the scale type. */
    public static void loadImageWithScaleDefault(ImageView view, List<String> urls, ImageView.ScaleType scaleType) {
        if (view == null || urls == null) {
            return;
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        for (String url : urls) {
            if (!isInvalid(url != null ? Uri.parse(url) : null)) {
                show(view, url);
                return;
            }
        }
    }

    public static void loadAvatar(ImageView view, UrlModel model) {
        show(view, firstUrl(model));
    }

    public static void loadAvatar(ImageView view, String url, int width, int height) {
        show(view, url);
    }

    public static void loadCover(ImageView view, UrlModel model, int width, int height) {
        show(view, firstUrl(model));
    }

    public static void loadIntoView(ImageView view, String url, int width, int height) {
        show(view, url);
    }

    public static void bindUrl(ImageView view, String url) {
        show(view, url);
    }

    public static void bindResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void loadPlaceholder(ImageView view, int resId) {
        bindResource(view, resId);
    }

    /** The channel's image of that name (its path within the channel), as loadImage does. */
    public static void load(ImageView view, String channel, String path) {
        loadImage(view, channel, path);
    }

    /**
     * Shows the lottie animation that the offline channel holds as a zip file, playing it when
     * autoPlay is set; a channel that lacks the file leaves the view as it is. The listener needs
     * an image engine's callbacks.
     */
    public static void loadAnimation(LottieAnimationView view, String channel, String fileName, boolean autoPlay, Object listener) {
        if (view == null || channel == null || fileName == null) {
            return;
        }
        File file = ImageLoader9.channelFile(channel, fileName);
        if (file == null || !file.isFile()) {
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            LottieComposition composition = LottieCompositionFactory.fromZipStreamSync(in, file.getPath()).getValue();
            if (composition != null) {
                view.setComposition(composition);
                if (autoPlay) {
                    view.playAnimation();
                }
            }
        } catch (IOException e) {
            // An unreadable file shows nothing, as a missing one does.
        }
    }
}
