/*
 * Contract for a feed card: build its view, bind it to a video event and item, unbind it and
 * handle events.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCardBinder {
    void bind(VideoEvent videoEvent, Aweme aweme, boolean playing, Fragment parentFragment);

    void unbind();

    EventResult handleEvent(VideoEvent videoEvent);

    View createView(HostActivity hostActivity, ViewGroup viewGroup);
}
