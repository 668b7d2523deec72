/*
 * Callback that receives updated StreakData together with an accompanying string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

public interface StreakUpdateListener {
    void onStreakUpdated(StreakData streakData, String str);
}
