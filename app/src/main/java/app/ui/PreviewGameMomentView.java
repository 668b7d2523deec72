/*
 * View contract for the game-moment preview; PreviewGameMomentTimeCheck calls logEvent with an
 * event name, an expected time and the current time, filling the other slots with empty strings.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

/** 预览游戏时刻的视图接口。 */
public interface PreviewGameMomentView {
    void clearData();

    LifecycleOwner getLifecycleOwner();

    String getRoomId();

    String getSessionId();

    boolean isGameMomentEnabled();

    void logEvent(String value, String value2, String value3, String value4, String value5);

    void setCount(Integer count);

    void setVisible(boolean visible);

    void showMessage(CharSequence charSequence, CharSequence charSequence2);
}
