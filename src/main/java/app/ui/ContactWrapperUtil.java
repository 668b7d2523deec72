/*
 * Wraps each IMContact of a list in QuickShareContactData, passes the wrapped list and a count to
 * a helper, and reverses the helper's result when asked. A bit mask chooses the options.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import X._01x5;
import X._0zQT;

public final class ContactWrapperUtil {
    // Bits of the mask mark arguments that take their default value
    public static List wrapContacts(ContactWrapperUtil contactWrapperUtil, List list, int i, int i2) {
        boolean reversed = (i2 & 2) != 0;
        // Mask bit 4 replaces the given count with 4, and mask bit 2 turns on reversing; for
        // example, mask 6 does both.
        if ((i2 & 4) != 0) {
            i = 4;
        }

        // The result list is presized with the capacity that the helper returns for the input
        // list.
        int iCollectionSize = _01x5.collectionSizeOrDefault(list, 10);
        ArrayList arrayList = new ArrayList<>(iCollectionSize);
        for (IMContact contact : (List<IMContact>) list) {
            arrayList.add(new QuickShareContactData(contact));
        }
        List listTake = _0zQT.LJLLLL(arrayList, i);
        return reversed ? _0zQT.LJLILLLLZI(listTake) : listTake;
    }
}
