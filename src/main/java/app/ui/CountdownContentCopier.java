/*
 * Builds a new countdown record that is identical to the given one except for its status, and
 * leaves the source unchanged. Scalar fields are copied across directly. The nested config and
 * user are rebuilt as fresh objects, so the copy never holds the source's nested instances.
 */
package app.ui;

import webcast.data.multi_guest_play.CountdownConfig;
import webcast.data.multi_guest_play.CountdownContent;
import webcast.data.multi_guest_play.CountdownUser;

public final class CountdownContentCopier {
    public static final CountdownContent copyWithStatus(CountdownContent countdownContent, int newStatus) {
        CountdownContent copy = new CountdownContent();
        // Status is the only field that takes a new value; each other field listed below carries
        // over from the source.
        copy.status = newStatus;
        copy.countdownId = countdownContent.countdownId;
        copy.channelId = countdownContent.channelId;
        copy.roomId = countdownContent.roomId;
        copy.startTime = countdownContent.startTime;
        copy.endTime = countdownContent.endTime;
        CountdownConfig sourceConfig = countdownContent.countdownConfig;
        CountdownConfig countdownConfig = null;
        // A missing config stays null in the copy rather than being created empty.
        if (sourceConfig != null) {
            CountdownConfig configCopy = new CountdownConfig();
            configCopy.autoExpand = sourceConfig.autoExpand;
            configCopy.duration = sourceConfig.duration;
            configCopy.targetScore = sourceConfig.targetScore;
            countdownConfig = configCopy;
        }
        copy.countdownConfig = countdownConfig;
        CountdownUser sourceUser = countdownContent.countdownUser;
        CountdownUser countdownUser = null;
        // The user follows the same rule: null stays null, and otherwise its four fields are
        // copied into a new object.
        if (sourceUser != null) {
            CountdownUser userCopy = new CountdownUser();
            userCopy.userId = sourceUser.userId;
            userCopy.linkmicId = sourceUser.linkmicId;
            userCopy.score = sourceUser.score;
            userCopy.completionProgressPercent = sourceUser.completionProgressPercent;
            countdownUser = userCopy;
        }
        copy.countdownUser = countdownUser;
        return copy;
    }
}
