/*
 * Picks a subscription template from a list in two passes: an exact tplType and renewalPeriod
 * match first, then a looser tplType-only fallback.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import webcast.api.sub.TemplateInfo;

public final class TemplateInfoFinder {
    public static final int DEFAULT_TYPE = 0;

    // Prefers a type 2 template with renewal period 1, otherwise the first type 1 template.
    public static TemplateInfo findRenewalTemplate(List list) {
        Object fallback;
        Object found;
        // Every element is cast to TemplateInfo, so the list must be non-null and hold only
        // TemplateInfo; an empty list yields null.
        Iterator it = list.iterator();
        while (true) {
            fallback = null;
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            TemplateInfo templateInfo = (TemplateInfo) found;
            if (templateInfo.tplType == 2 && templateInfo.renewalPeriod == 1) {
                break;
            }
        }
        TemplateInfo preferred = (TemplateInfo) found;
        // Reached only when no element had tplType 2 with renewalPeriod 1; e.g. [type 1 A, type 2
        // period 3 B, type 1 C] returns A, and a list with no type 1 returns null.
        if (preferred == null) {
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                if (((TemplateInfo) next).tplType == 1) {
                    fallback = next;
                    break;
                }
            }
            return (TemplateInfo) fallback;
        }
        return preferred;
    }
}
