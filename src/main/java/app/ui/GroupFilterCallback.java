/*
 * Single-method callback that hands a GroupFilterStruct to implementers through
 * onGroupFilterChanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct;

public interface GroupFilterCallback {
    void onGroupFilterChanged(GroupFilterStruct groupFilterStruct);
}
