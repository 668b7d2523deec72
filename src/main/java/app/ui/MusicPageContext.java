/*
 * Read access to the host music page: its music details, session, challenge data, hosting
 * activity, panel and video, plus a loading check and dismiss. It builds on FragmentProvider2.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import org.json.JSONObject;

public interface MusicPageContext extends FragmentProvider2 {

    boolean isMusicEnabled();

    String getMusicId();

    String getMusicUrl();

    String getSessionId();

    SearchTreeEntry getChallenge();

    JSONObject getExtras();

    List<String> getTags();

    boolean isLoading();

    AnchorContext getAnchorContext();

    Activity getActivity();

    AnchorEventBuilder getPanel();

    Aweme getAweme();

    void dismiss();

    Object getPayload();
}
