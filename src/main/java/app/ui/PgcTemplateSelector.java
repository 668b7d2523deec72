/*
 * Picks a single template from a list by scanning it up to twice, returning null when no template
 * qualifies.
 */
package app.ui;

import java.util.List;

import webcast.api.pgc_sub.PGCTemplateInfo;

public final class PgcTemplateSelector {
    public static final int DEFAULT_TYPE = 0;

    // Prefers a type 2 template with renewal period 1, otherwise the first type 1 template.
    public static PGCTemplateInfo selectTemplate(List<PGCTemplateInfo> list) {
        Object obj = null;
        // This pass stops at the earliest match, so list order decides among several qualifying
        // templates.
        for (Object next : list) {
            PGCTemplateInfo pGCTemplateInfo = (PGCTemplateInfo) next;
            if (pGCTemplateInfo.tplType == 2 && pGCTemplateInfo.renewalPeriod == 1) {
                obj = next;
                break;
            }
        }
        PGCTemplateInfo pGCTemplateInfo2 = (PGCTemplateInfo) obj;
        if (pGCTemplateInfo2 != null) {
            return pGCTemplateInfo2;
        }
        // Runs only when the first pass found nothing; for example types [1, 2 with period 3, 1]
        // return the template at index 0.
        for (Object next2 : list) {
            if (((PGCTemplateInfo) next2).tplType == 1) {
                return (PGCTemplateInfo) next2;
            }
        }
        // An empty list, or one with neither kind of match, yields null, so callers must handle a
        // missing template.
        return null;
    }
}
