/*
 * Contract for releasing, attaching a Context, binding a panel event and a video item, and setting
 * caption visibility.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface CaptionViewCallbacks {
    void release();

    void attachContext(Context context);

    void bindPanel(CaptionEvent captionEvent);

    void bindItem(VideoItemParams videoItemParams);

    void setCaptionVisible(boolean visible);
}
