package app.ui;

import java.util.List;

/**
 * Contract for receiving a loaded list of match users and updates to each team's records.
 */
public interface MatchRecordListener {

    void onRecordsLoaded(List<MatchUser> records);

    void onRecordUpdate(long teamId, ClickTarget2 memberId);
}
