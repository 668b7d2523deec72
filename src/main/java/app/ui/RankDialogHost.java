/*
 * Contract for a dialog host: data channel, load state, window, dismissal, event dispatch, rank id
 * and showing path data.
 */
package app.ui;

import android.view.Window;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface RankDialogHost {
    DataChannel getDataChannel();
    RankLoadState getState();
    Window getWindow();
    void dismiss();
    void dispatchEvent(RankSceneData sceneData);
    void setRankId(long id);
    void showPathData(RankPathData pathData);
}
