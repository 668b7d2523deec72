/*
 * Declares access to a battle setting plus get and set pairs for long start and end times.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleSetting;

public interface EnigmaBattleProvider {
    EnigmaBattleSetting getBattleSetting();
    long getEndTime();
    long getStartTime();
    void setEndTime(long endTime);
    void setStartTime(long startTime);
}
