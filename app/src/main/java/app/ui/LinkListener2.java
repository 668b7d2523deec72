/*
 * Base link listener with three callbacks: a cross-user list change given as two lists, a data
 * clear, and a link-state change with its change type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface LinkListener2 {
    void onCrossUsersChanged(List<LinkUser> list, List<LinkUser> list2);

    void onDataCleared();

    void onLinkStateChanged(int i, LinkRoleInfo2 linkRoleInfo2);
}
