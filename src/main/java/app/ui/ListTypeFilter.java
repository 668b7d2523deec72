/*
 * Builds the list of section types to show, in enum declaration order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListTypeFilter {
    public static List visibleListTypes(boolean z) {
        InviteSectionType[] values = InviteSectionType.values();
        ArrayList arrayList = new ArrayList();
        for (InviteSectionType inviteSectionType : values) {
            // LEAGUE_RECOMMEND is always dropped, and DEFAULT is kept only when z is true.
            if (inviteSectionType != InviteSectionType.LEAGUE_RECOMMEND && (z || inviteSectionType != InviteSectionType.DEFAULT)) {
                arrayList.add(inviteSectionType);
            }
        }
        return arrayList;
    }
}
