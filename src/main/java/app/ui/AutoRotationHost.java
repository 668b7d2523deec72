/*
 * Contract the auto-rotation service queries for the current video and its ID, orientation switch
 * events, and whether rotation is allowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AutoRotationHost {
    LandscapeEventBase getOrientationEvent(int i, int i2);

    LandscapeEventBase getOrientationEventWithState(int i, int i2, int i3);

    boolean isAutoRotationEnabled();

    Aweme getAweme();

    String getAwemeId();
}
