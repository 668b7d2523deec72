/*
 * Declares a resize session. getVideoSize returns a width and height pair chosen by a flag. resize
 * takes a path and segment, image and photo flags, a target size and progress, failure and result
 * callbacks. destroy takes no arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ResizeSession {
    Pair<Integer, Integer> getVideoSize(boolean useNormalVideoSize);

    void resize(
            String path,
            VideoSegment segment,
            boolean isImage,
            boolean isFromPhoto,
            Pair<Integer, Integer> videoSize,
            Function1<? super Float, Unit> onProgress,
            ResizeFailureListener onFailure,
            Function2<? super Boolean, ? super String, Unit> onResult);

    void destroy();
}
