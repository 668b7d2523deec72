/*
 * Filters a contact list so that each MAFIM user uid appears once and no MAFIM user repeats the
 * uid of an earlier IM user, keeping the input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class MafimUserFilter {
    /**
     * The first argument, if not null, collects dropped duplicates; the second is the input. For
     * [IMUser a, MAFIM a, MAFIM b, MAFIM b] it returns [IMUser a, MAFIM b] and collects MAFIM a
     * and the second MAFIM b.
     */
    public static List filter(ArrayList arrayList, List list) {
        ArrayList arrayList2 = new ArrayList();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BaseContact baseContact = (BaseContact) it.next();
            if (baseContact instanceof MAFIMUser) {
                // Duplicate MAFIM users are moved to the optional removed list.
                if (!ListUtils17.contains(linkedHashSet, baseContact.getUid())) {
                    String uid = baseContact.getUid();
                    linkedHashSet.add(uid == null ? "" : uid);
                    arrayList2.add(baseContact);
                } else if (arrayList != null) {
                    arrayList.add(baseContact);
                }
            } else if (baseContact instanceof IMUser) {
                // IM users are always kept, even with repeated uids, but record their uid so later
                // MAFIM users with it are dropped; a MAFIM user placed before an IM user with the
                // same uid keeps both.
                String uid2 = baseContact.getUid();
                linkedHashSet.add(uid2 != null ? uid2 : "");
                arrayList2.add(baseContact);
            } else {
                // Other contact types pass through unchecked.
                arrayList2.add(baseContact);
            }
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter MaFIMUser, after list size: ").append(arrayList2.size()));
        return arrayList2;
    }
}
