/*
 * Receives either an error message or the loaded group members with their fetch type and
 * conversation id.
 */
package app.ui;

import java.util.List;

public interface GroupMemberListener {
    void onError(String str);

    void onLoaded(GroupMemberFetchType groupMemberFetchType, String str, List list);
}
