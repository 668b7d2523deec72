/*
 * Contract for a panel that shows game moment messages and can be hidden, dismissed or reset.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GameMomentMessage;

public interface GameMomentPanel {
    void dismissPanel();

    void hide();

    boolean isShowing();

    void onShow();

    void reset();

    void showMoment(GameMomentMessage gameMomentMessage);
}
