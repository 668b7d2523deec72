/*
 * Task that reports the interval between two users on stage. Running it always records the
 * interval for the stored index. Then, only for the anchor role and only when both users are
 * known, it sends an analytics event with the show ID, both user IDs and the duration.
 */
package app.ui;

import java.util.Map;

import webcast.data.multi_guest_play.ShowListUser;

public final class OnStageOverReporter implements Task {
    public final long duration;
    public final int index;
    public final ShowListUser lastUser;
    public final ShowListUser nextUser;

    /**
     * The argument order is index, next user, last user, duration, which differs from the order of
     * the fields.
     */
    public OnStageOverReporter(int index, ShowListUser nextUser, ShowListUser lastUser, long duration) {
        this.index = index;
        this.nextUser = nextUser;
        this.lastUser = lastUser;
        this.duration = duration;
    }

    @Override
    public void run() {
        TimeFormatter.recordInterval(this.index);
        if (LinkUserHelper.getCurrentRole() == LinkRole.ANCHOR) {
            ShowListUser nextUser = this.nextUser;
            if (nextUser != null) {
                ShowListUser showListUser = this.lastUser;
                if (showListUser != null) {
                    String nextId = String.valueOf(nextUser.userId);
                    String lastId = String.valueOf(showListUser.userId);
                    long duration = this.duration;
                    Map params = AnalyticsReporter.createParams();
                    ShowApi showApi = AccountProvider.getShowApi();
                    Long showIdValue = showApi == null ? null : showApi.getShowId();
                    // A missing API or show ID is reported as an empty string; the event is still
                    // sent.
                    String showId = showIdValue == null ? "" : showIdValue.toString();
                    params.put("multiguest_liveshow_id", showId);
                    params.put("next_uid", nextId);
                    params.put("last_uid", lastId);
                    params.put("duration", String.valueOf(duration));
                    AnalyticsReporter.report("livesdk_mg_anchor_liveshow_interval_onstage_over", params);
                }
            }
        }
    }
}
