/*
 * RecyclerView adapter that lays out itemCount equal-width cells, each a FrameLayout around a
 * SmartImageView, showing frames of the single media model held in mediaModel. Creating or binding
 * a cell first shows a whole-file thumbnail, either from the path-keyed bitmap cache when a live
 * bitmap is there or requested through ImageLoader7. Binding then asks the VEMediaParserProviderV2
 * for the frame at a time proportional to the cell's position. No image work runs while mediaModel
 * is null, and preloadBitmap schedules background work for paths that are not yet cached.
 */
package app.ui;

import Y.PreloadCallable;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MediaThumbAdapter extends RecyclerAdapter {
    /**
     * The constructor fixes this to true; it selects centre-cropped images, the cached-thumbnail
     * path and a single view type.
     */
    public final boolean cropMode;
    /**
     * Cell width in pixels, also used as the requested thumbnail width.
     */
    public final float itemWidth;
    public final int itemCount;
    /**
     * The media whose frames fill the strip; it is null until assigned, and every load is skipped
     * while it is null.
     */
    public TikTokMediaModel mediaModel;
    public final Context context;
    /**
     * Thumbnails keyed by file path; every read in this adapter synchronizes on this object.
     */
    public final BitmapCache5 bitmapCache;
    /**
     * Holds the target thumbnail size and the pending-task queue, and serves frame requests; each
     * adapter creates its own, tied to the given lifecycle.
     */
    public final VEMediaParserProviderV2 mediaParser;
    public final Set<TikTokMediaModel> modelSet;

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Outside crop mode, itemCount 10 gives type 0 at position 0, type 1 at position 9 and
        // type 2 elsewhere; a single-item list gets type 0.
        if (this.cropMode) {
            return 2;
        }
        if (i == 0) {
            return 0;
        }
        if (i == this.itemCount - 1) {
            return 1;
        }
        return 2;
    }

    public final Bitmap getCachedBitmap(String str) {
        Bitmap bitmapIfPresent;
        // A null path returns null without touching the cache.
        if (str == null) {
            return null;
        }
        // Locks on the cache, so this read is serialized with any other code that synchronizes on
        // it.
        synchronized (this.bitmapCache) {
            bitmapIfPresent = this.bitmapCache.get(str);
        }
        return bitmapIfPresent;
    }

    public MediaThumbAdapter(float f, int i, Context context, Lifecycle lifecycle) {
        this.cropMode = true;
        this.itemWidth = f;
        this.itemCount = i;
        this.mediaModel = null;
        this.context = context;
        this.bitmapCache = new BitmapCache5();
        this.mediaParser = new VEMediaParserProviderV2(context, lifecycle);
        this.modelSet = new LinkedHashSet<>();
    }

    public final void preloadBitmap(TikTokMediaModel tikTokMediaModel) {
        Bitmap cachedBitmap = getCachedBitmap(tikTokMediaModel.getFilePath());
        // A live cached bitmap means there is nothing to do; a recycled one counts as missing.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return;
        }
        String path = tikTokMediaModel.getFilePath();
        // The path must be non-null and pass StringParser.isNotEmpty and FileUtils5.isValidPath
        // before background work is scheduled; otherwise the call does nothing.
        if (path != null && StringParser.isNotEmpty(path) && FileUtils5.isValidPath(path)) {
            TaskExecutor9.runInBackground(new PreloadCallable(this, path, 4));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SmartImageView smartImageView;
        FrameLayout frameLayout = new FrameLayout(this.context);
        // The width is itemWidth truncated to an int, -1 is MATCH_PARENT for the height, and
        // gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) this.itemWidth, -1);
        layoutParams.gravity = 17;
        ViewUtils5.applyFrameParams(frameLayout, layoutParams);
        SmartImageView smartImageView2 = new SmartImageView(this.context);
        ViewUtils5.applyLayoutParams(smartImageView2, new ViewGroup.LayoutParams(-1, -1));
        Bitmap bitmap = null;
        smartImageView2.setScaleType(this.cropMode ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        if (this.cropMode) {
            MediaModel mediaModel = this.mediaModel;
            if (mediaModel != null) {
                bitmap = getCachedBitmap(mediaModel.getFilePath());
            }
            // Without a live cached bitmap, the file's thumbnail is requested at itemWidth by 48
            // dp in RGB_565, which uses two bytes per pixel.
            if (bitmap == null || bitmap.isRecycled()) {
                MediaModel mediaModel2 = this.mediaModel;
                if (mediaModel2 != null) {
                    String path = mediaModel2.getFilePath();
                    if (path != null && StringParser.isNotEmpty(path) && FileUtils5.isValidPath(path)) {
                        ImageLoader7.loadThumb(smartImageView2, UriUtils6.toUri(path).toString(), (int) this.itemWidth, DensityUtils2.dpToPx(48.0d), Bitmap.Config.RGB_565);
                    }
                }
            } else {
                smartImageView2.setImageBitmap(bitmap);
            }
        } else {
            MediaModel mediaModel3 = this.mediaModel;
            if (mediaModel3 != null) {
                String path2 = mediaModel3.getFilePath();
                if (path2 != null && StringParser.isNotEmpty(path2) && FileUtils5.isValidPath(path2)) {
                    float f = this.itemWidth;
                    int i2 = (int) f;
                    MediaModel mediaModel4 = this.mediaModel;
                    int i3 = i2;
                    if (mediaModel4 != null) {
                        // The height keeps the media's aspect ratio at the cell width: itemWidth
                        // 60 with a 1080 by 1920 model gives 60 / 1080 * 1920, about 106.7,
                        // truncated to 106.
                        i3 = (int) (mediaModel4.height * (f / mediaModel4.width));
                    }
                    LightenImageRequestBuilder create = ImageRequestFactory4.create(UriUtils6.toUri(path2));
                    create.target = smartImageView2;
                    create.bitmapConfig = Bitmap.Config.RGB_565;
                    create.scaleType = ImageScaleType.FIT_CENTER;
                    create.overrideWidth = i2;
                    create.overrideHeight = i3;
                    create.forceRefresh = true;
                    smartImageView2.display(create.buildRequest());
                }
            }
        }
        // A 2 dp corner radius, converted to pixels, for the outer ends of the strip.
        float radius = DpConverter2.toPx(2);
        // Type 0 rounds only the left corners and type 1 only the right ones; the fill is the
        // theme colour from R.attr.dr, or opaque black (0xFF000000) when that attribute does not
        // resolve.
        if (i == 0) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.dr, this.context);
            if (resolveColor == null) {
                resolveColor = -16777216;
            }
            gradientDrawableBuilder.color = resolveColor;
            gradientDrawableBuilder.topLeftRadius = radius;
            gradientDrawableBuilder.bottomLeftRadius = radius;
            smartImageView = smartImageView2;
            frameLayout.setBackground(gradientDrawableBuilder.build(this.context));
        } else if (i != 1) {
            if (this.cropMode) {
                smartImageView = smartImageView2;
                frameLayout.setBackground(DrawableUtils3.getDrawable(this.context, R.drawable.aty));
            } else {
                GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
                Integer resolveColor2 = ThemeAttrResolver2.resolveColor(R.attr.dr, this.context);
                if (resolveColor2 == null) {
                    resolveColor2 = -16777216;
                }
                gradientDrawableBuilder2.color = resolveColor2;
                smartImageView = smartImageView2;
                frameLayout.setBackground(gradientDrawableBuilder2.build(this.context));
            }
        } else {
            GradientDrawableBuilder gradientDrawableBuilder3 = new GradientDrawableBuilder();
            Integer resolveColor3 = ThemeAttrResolver2.resolveColor(R.attr.dr, this.context);
            if (resolveColor3 == null) {
                resolveColor3 = -16777216;
            }
            gradientDrawableBuilder3.color = resolveColor3;
            gradientDrawableBuilder3.topRightRadius = radius;
            gradientDrawableBuilder3.bottomRightRadius = radius;
            smartImageView = smartImageView2;
            frameLayout.setBackground(gradientDrawableBuilder3.build(this.context));
        }
        frameLayout.addView(smartImageView);
        ThumbViewHolder thumbViewHolder = new ThumbViewHolder(frameLayout, smartImageView);
        // Failures while setting this tag are swallowed, so the lookup cannot stop the holder from
        // being created.
        try {
            View view = thumbViewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.find(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hash code on the item view under R.id.xrv.
        thumbViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A new holder view normally has no parent. If it has one and the
            // catch_onCreateViewHolder_crash setting allows it (default true, which is also kept
            // when reading the setting throws), the case is reported and the view is detached so
            // RecyclerView can attach it.
            if (thumbViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder " + ThumbViewHolder.class.getName() + " parent " + viewGroup.getClass().getName() + " viewType " + i);
                    ViewGroup viewGroup2 = (ViewGroup) thumbViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(thumbViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records this holder's class name in CrashContext as the most recently created one.
        CrashContext.holderName = ThumbViewHolder.class.getName();
        return thumbViewHolder;
    }

    // Halves both sides while either is above 512, stopping before a side drops below 64.
    public final void updateThumbSize(int i, int i2) {
        // Non-positive sizes leave the parser's thumbnail size unchanged. For example, 1920 by
        // 1080 halves to 960 by 540, then to 480 by 270, and stops there because both sides are
        // within 512; 4000 by 100 stops at once because 50 would fall below 64.
        if (i > 0 && i2 > 0) {
            while (true) {
                if ((i2 <= 512 && i <= 512) || i2 >> 1 < 64 || i >> 1 < 64) {
                    break;
                }
                i2 >>= 1;
                i >>= 1;
            }
            VEMediaParserProviderV2 vEMediaParserProviderV2 = this.mediaParser;
            vEMediaParserProviderV2.thumbWidth = i;
            vEMediaParserProviderV2.thumbHeight = i2;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) viewHolder;
        MediaModel mediaModel2 = this.mediaModel;
        if (mediaModel2 != null) {
            // The thumbnail size is recomputed from the media's dimensions on every bind, width
            // first and then height.
            updateThumbSize(mediaModel2.width, mediaModel2.height);
        }
        // Only a bind at position 0 checks the backlog: with more than 8 pending parser tasks, all
        // of them are cancelled before this cell's request is queued.
        if (i == 0) {
            VEMediaParserProviderV2 vEMediaParserProviderV2 = this.mediaParser;
            if (vEMediaParserProviderV2.pendingTasks.size() > 8) {
                vEMediaParserProviderV2.cancelPendingTasks();
            }
        }
        Bitmap bitmap = null;
        if (this.cropMode) {
            MediaModel mediaModel3 = this.mediaModel;
            if (mediaModel3 != null) {
                bitmap = getCachedBitmap(mediaModel3.getFilePath());
            }
            // The placeholder logic matches onCreateViewHolder, except that the fallback thumbnail
            // here is requested in ARGB_8888.
            if (bitmap == null || bitmap.isRecycled()) {
                MediaModel mediaModel4 = this.mediaModel;
                if (mediaModel4 != null) {
                    String path = mediaModel4.getFilePath();
                    if (path != null && StringParser.isNotEmpty(path) && FileUtils5.isValidPath(path)) {
                        ImageLoader7.loadThumb(thumbViewHolder.image, UriUtils6.toUri(path).toString(), (int) this.itemWidth, DensityUtils2.dpToPx(48.0d), Bitmap.Config.ARGB_8888);
                    }
                }
            } else {
                thumbViewHolder.image.setImageBitmap(bitmap);
            }
        } else {
            MediaModel mediaModel5 = this.mediaModel;
            if (mediaModel5 != null) {
                String path2 = mediaModel5.getFilePath();
                if (path2 != null && StringParser.isNotEmpty(path2) && FileUtils5.isValidPath(path2)) {
                    // Outside crop mode, the whole file image is loaded with -1 for both sizes.
                    ImageLoader7.loadFull(thumbViewHolder.image, UriUtils6.toUri(path2).toString(), -1, -1);
                }
            }
        }
        TikTokMediaModel tikTokMediaModel = this.mediaModel;
        if (tikTokMediaModel != null) {
            long duration = tikTokMediaModel.duration;
            // Frame time is proportional to position: with itemCount 10 and a duration of 15000,
            // position 3 gives 3 / 10 * 15000 = 4500. Float division keeps fractional steps until
            // the value is truncated.
            float f = (float) i / this.itemCount * duration;
            int i3 = (int) f;
            // The tag joins path and time with no separator, so "a.mp4" and 4500 give "a.mp44500";
            // it marks which frame this image view was last bound to.
            String str = tikTokMediaModel.getFilePath() + i3;
            thumbViewHolder.image.setTag(str);
            // The final true is the flag that the retry path in BitmapTask passes as false; the
            // callback receives the untruncated time f together with the holder and the adapter.
            this.mediaParser.loadBitmap(i, tikTokMediaModel.getFilePath(), i3, new CoverBitmapCallback2(tikTokMediaModel, f, thumbViewHolder, this), true);
        }
    }
}
