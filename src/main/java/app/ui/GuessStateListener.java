/*
 * Receives each new guess state with the settled flag, both widgets and the rank user; all three
 * objects are null on the IDLE reset.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GuessRankUserInfo;
import com.bytedance.android.livesdk.game.model.GuessWidget;

public interface GuessStateListener {
    void onStateChanged(GuessState state, boolean settled, GuessWidget primaryWidget,
                        GuessWidget secondaryWidget, GuessRankUserInfo rankUser);
}
