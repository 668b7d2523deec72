/*
 * Reads and updates a notice's per-key disable map, in which a value of 1 marks a key as disabled.
 * updateDisableDetails never edits the given notice: it returns it unchanged when there is nothing
 * to update, or a clone carrying a rebuilt disable info.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableDialogInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NoticeDisableHelper {
    public static final MusNotice updateDisableDetails(MusNotice notice, NoticeDisableActionInfo actionInfo, boolean isDisabled) {
        NoticeDisableInfo disableInfo = notice.disableInfo;
        if (disableInfo == null) {
            return notice;
        }
        Map details = disableInfo.disableDetails;
        if (details == null) {
            return notice;
        }
        // Copying into a LinkedHashMap keeps key order and leaves the original map untouched.
        Map result = new LinkedHashMap(details);
        if (isDisabled) {
            // Disabling sets only the action's key, adding it if absent: {a=0, b=0} with key a
            // gives {a=1, b=0}.
            result.put(actionInfo.disableKey, 1);
        } else {
            // Re-enabling zeroes every key and ignores actionInfo; replacing values of existing
            // keys is not a structural change, so putting while iterating keySet does not throw
            // ConcurrentModificationException.
            Iterator iterator = result.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                result.put(key, 0);
            }
        }
        MusNotice clone = notice.clone();
        NoticeDisableDialogInfo dialogInfo = disableInfo.turnOffDialogInfo;
        NoticeDisableDialogInfo otherInfo = disableInfo.turnOnDialogInfo;
        Integer type = disableInfo.disableType;
        NoticeDisableDialogInfo feedbackInfo = disableInfo.feedbackDialogInfo;
        clone.disableInfo = new NoticeDisableInfo(result, dialogInfo, otherInfo, type, feedbackInfo);
        return clone;
    }

    public static final Boolean isDisabled(BaseNotice notice) {
        NoticeDisableInfo disableInfo = notice.disableInfo;
        if (disableInfo == null) {
            return null;
        }
        Map details = disableInfo.disableDetails;
        if (details == null) {
            return null;
        }
        // Returns null for a missing or empty map; otherwise true only when some value equals
        // Integer 1.
        if (!details.isEmpty()) {
            NoticeDisableInfo baseInfo = notice.disableInfo;
            if (baseInfo != null) {
                Map baseDetails = baseInfo.disableDetails;
                return baseDetails != null && baseDetails.containsValue(1);
            }
            return false;
        }
        return null;
    }

    public static final Boolean isFeedbackType(BaseNotice notice) {
        NoticeDisableInfo disableInfo = notice.disableInfo;
        if (disableInfo == null) {
            return null;
        }
        Integer disableType = disableInfo.disableType;
        if (disableType == null) {
            return null;
        }
        // Compares against the enum ordinal, so reordering DisableType constants changes which
        // stored numbers count as feedback.
        int feedbackValue = DisableType.FEEDBACK.ordinal();
        return disableType.intValue() == feedbackValue;
    }
}
