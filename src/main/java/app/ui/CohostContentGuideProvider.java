/*
 * Supplies the current cohost content guide info to whoever asks.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo;

public interface CohostContentGuideProvider {
    CohostContentGuideInfo getContentGuideInfo();
}
