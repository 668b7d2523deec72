/*
 * Sorts subscription product details by where their template sits in a reference list of
 * TemplateInfo entries. For each of the two products, compare scans the list from the front for
 * the first entry whose subCircle and tplType both equal the product's template, and uses that
 * index as the key. A product with no template, or with no matching entry, gets -1. The two keys
 * are then handed to CompareUtils.compare.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import webcast.api.sub.TemplateInfo;

public final class TemplateOrderComparator<T> implements Comparator {
    public final List templates;

    public TemplateOrderComparator(List templates) {
        this.templates = templates;
    }

    // Orders products by the position of the template with the same subCircle and tplType; -1 when none matches
    @Override
    public final int compare(Object a, Object b) {
        SubscriptionProductDetailWithTemplateInfo first = (SubscriptionProductDetailWithTemplateInfo) a;
        Iterator iterator = this.templates.iterator();
        int firstIndex = 0;
        int secondIndex;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Set to -1 on every pass so it holds -1 on loop exit; the second loop overwrites it
            // only on a match.
            secondIndex = -1;
            if (!hasNext) {
                // List exhausted without a match: for templates [(c1,2),(c2,1)], a product with
                // (c2,1) gets 1 but one with (c3,1) gets -1.
                firstIndex = -1;
                break;
            }

            TemplateInfo templateInfo = (TemplateInfo) iterator.next();
            TemplateInfo aa = first.getTemplateInfo();
            if (aa != null && aa.subCircle == templateInfo.subCircle) {
                aa = first.getTemplateInfo();
                if (aa != null && aa.tplType == templateInfo.tplType) {
                    break;
                }
            }
            firstIndex++;
        }

        Integer firstPosition = firstIndex;
        SubscriptionProductDetailWithTemplateInfo b2 = (SubscriptionProductDetailWithTemplateInfo) b;
        int index = 0;
        for (TemplateInfo v : (List<TemplateInfo>) this.templates) {
            TemplateInfo bb = b2.getTemplateInfo();
            if (bb != null && bb.subCircle == v.subCircle) {
                bb = b2.getTemplateInfo();
                if (bb != null && bb.tplType == v.tplType) {
                    secondIndex = index;
                    break;
                }
            }
            index++;
        }

        return CompareUtils.compare(firstPosition, Integer.valueOf(secondIndex));
    }
}
