/*
 * Contract that builds an EnterRoomConfig from an Aweme, a Fragment and a FeedParam, plus a
 * no-argument release.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface LiveEnterProvider {
    void release();

    EnterRoomConfig createEnterConfig(Aweme aweme, Fragment fragment, FeedParam feedParam);
}
