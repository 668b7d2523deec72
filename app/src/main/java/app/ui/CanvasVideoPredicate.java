/*
 * Predicate over an edit model that is true only when the model carries canvas video data and
 * CanvasChecker.isValid reports that data valid.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CanvasVideoPredicate extends Lambda<Boolean> implements Function1<VideoPublishEditModel, Boolean> {
    public CanvasVideoPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(VideoPublishEditModel it) {
        CanvasVideoData data = it.getCanvasVideoData();
        Boolean value;
        if (data != null) {
            value = CanvasChecker.isValid(data);
        } else {
            value = null;
        }
        // A missing canvas or a null verdict collapses to false, so callers always get a non-null
        // Boolean.
        return value != null ? value : false;
    }
}
