/*
 * Callback interface through which the matching code checks permissions and allowed match types,
 * reads the cohost count, reports UI state and shows content guides.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo;

public interface CohostInviteListener {
    boolean checkPermission(int i, String str, boolean z, boolean z2);

    int getCohostCount();

    boolean isMatchAllowed(MatchType matchType, MatchType matchType2, boolean z, int i);

    void onUiState(int i);

    boolean showContentGuide(CohostContentGuideInfo cohostContentGuideInfo);
}
