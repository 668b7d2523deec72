/*
 * Cohost listener contract that adds, on top of the inherited link events, callbacks for position
 * updates, SEI user loads, single additions, removals, and refreshes or replacements of a list
 * paired with another list.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface CohostListener4 extends LinkListener2 {
    void onPositionsUpdated();

    void onSeiUsersLoaded(List<LinkUser> list);

    void onUserAdded(LinkUser linkUser);

    void onUsersRefreshed(List<LinkUser> list, List<LinkUser> list2);

    void onUsersRemoved(List<LinkUser> list);

    void onUsersReplaced(List<LinkUser> list, List<LinkUser> list2);
}
