/*
 * Contract for looking up key frame points and checking whether a string key has any.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint;

import java.util.List;

public interface KeyFrameSource {
    List<TakoKeyFramePoint> getKeyFrames(String str);

    boolean hasKeyFrames(String str);
}
