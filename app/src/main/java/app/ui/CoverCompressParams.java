/*
 * Bundles the cover extraction settings derived from an edit model, plus a result callback that
 * callers assign after construction.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class CoverCompressParams {
    public Function2<? super Bitmap, ? super Boolean, Unit> callback;
    public final int coverTimeMs;
    public final int width;
    public final int height;
    public final int quality;
    public final Bitmap.CompressFormat format;

    public CoverCompressParams(VideoPublishEditModel model) {
        // Scales the cover start time by 1000 and truncates it, so 1.2345 becomes 1234.
        this.coverTimeMs = (int) (model.getVideoCoverStartTm() * 1000);
        this.width = -1;
        this.height = -1;
        this.quality = 60;
        this.format = Bitmap.CompressFormat.PNG;
    }
}
