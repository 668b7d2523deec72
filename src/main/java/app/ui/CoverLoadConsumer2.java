/*
 * Success callback for cover loading: takes a VideoCoverLoadResult, resolves the weakly held
 * SmartImageView and, if the cover file exists on disk, sets it as a file URI, then applies circle
 * options built from a dp radius. Failures in the image step and the circle step are caught and
 * logged, not thrown. A labeled block lets the early exit for a missing file jump straight to the
 * closing trace marker.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.lighten.loader.SmartImageView;

import java.lang.ref.WeakReference;

/**
 * Consumer that loads a cover image file into a SmartImageView and applies circle options.
 * Nothing is applied if the view is gone, the path is null or the file doesn't exist.
 */
public final class CoverLoadConsumer2<T> implements Consumer2 {

    /**
     * Weakly held, so a cleared reference means the view is gone and nothing is applied.
     */
    public final WeakReference<SmartImageView> imageView;
    /**
     * Radius in dp, converted against the view's context when the circle options are built.
     */
    public final float radius;

    public CoverLoadConsumer2(WeakReference<SmartImageView> imageView, float radius) {
        this.imageView = imageView;
        this.radius = radius;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LoadCoverHelper@7f4f.load$3");
        VideoCoverLoadResult result = (VideoCoverLoadResult) obj;

        SmartImageView view = imageView.get();
        // A break out of this block skips both the image step and the circle options and goes
        // straight to the closing trace call.
        load:
        {
            if (view == null) {
                ToolsLog.info("LoadCoverHelper", "ImageView is null");
            } else {
                String coverPath = result.coverPath;
                if (coverPath == null) {
                    ToolsLog.info("LoadCoverHelper", "coverPath is null");
                } else {
                    // An empty path skips only the image step and still falls through to the
                    // circle options. Only a null path or a missing file skips the circle options.
                    if (!TextUtils.isEmpty(coverPath)) {
                        try {
                            LocalFile localFile = new LocalFile(result.coverPath);
                            if (!localFile.exists()) {
                                ToolsLog.info("LoadCoverHelper",
                                        StringBuilderUtils.toText(
                                                StringBuilderUtils.newBuilder()
                                                        .append("cover path not exist: ")
                                                        .append(result.coverPath)));
                                // A missing file also skips the circle options
                                break load;
                            }
                            // A second file object is built from the same path to form a file URI,
                            // which the view takes as a string.
                            Uri uri = Uri.fromFile(new LocalFile(result.coverPath));
                            view.setImageURI(uri.toString());
                        } catch (Exception e) {
                            ToolsLog.error("LoadCoverHelper",
                                    StringBuilderUtils.toText(
                                            StringBuilderUtils.newBuilder()
                                                    .append("Failed to set image URI: ")
                                                    .append(e.getMessage())));
                        }
                    }

                    try {
                        ImageRequestBuilder3 builder = new ImageRequestBuilder3();
                        Context ctx = view.getContext();
                        // The dp radius is converted using the view's own context and stored as
                        // the builder's ratio.
                        builder.ratio = DensityUtils8.dpToPx(radius, ctx);
                        view.setCircleOptions(builder.build());
                    } catch (Exception e) {
                        ToolsLog.error("LoadCoverHelper",
                                StringBuilderUtils.toText(
                                        StringBuilderUtils.newBuilder()
                                                .append("Failed to set circle options: ")
                                                .append(e.getMessage())));
                    }
                }
            }
        }

        TraceLogger.end("LoadCoverHelper@7f4f.load$3");
    }
}
