/*
 * Orders contacts against a fixed prefix. Null contacts go last. Otherwise the contacts are
 * ordered by the int that a0.LJJIJIL returns for each display name and the prefix, smaller first,
 * with ties broken by case-sensitive String order.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.Comparator;

import kotlin.text.a0;

public final class ContactNameComparator3 implements Comparator<BaseContact>
{
    public final String prefix;

    public ContactNameComparator3(String prefix)
    {
        this.prefix = prefix;
    }

    @Override
    public final int compare(BaseContact contact1, BaseContact contact2)
    {
        // A null first argument always returns 1, even when both are null.
        if (contact1 == null)
        {
            return 1;
        }
        if (contact2 == null)
        {
            return -1;
        }

        String name1 = contact1.getDisplayName();
        // Null display names are compared as empty strings.
        if (name1 == null)
        {
            name1 = "";
        }

        String name2 = contact2.getDisplayName();
        if (name2 == null)
        {
            name2 = "";
        }

        int prefixIndex1 = a0.LJJIJIL(0, name1, this.prefix, true);
        int prefixIndex2 = a0.LJJIJIL(0, name2, this.prefix, true);

        if (prefixIndex1 != prefixIndex2)
        {
            // For values 2 and 5 this returns -3, which puts the first contact ahead.
            return prefixIndex1 - prefixIndex2;
        }

        return name1.compareTo(name2);
    }
}
