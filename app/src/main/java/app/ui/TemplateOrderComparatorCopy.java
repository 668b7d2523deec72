/*
 * Comparator that ranks subscription product details by the index of their template in a fixed
 * TemplateInfo list. Each side of compare walks the list in order and stops at the first entry
 * matching both subCircle and tplType of that product's template. A missing template or no
 * matching entry yields -1. The two indices are compared through CompareUtils.compare.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import webcast.api.sub.TemplateInfo;

public final class TemplateOrderComparatorCopy<T> implements Comparator {
    public final List templates;

    public TemplateOrderComparatorCopy(List templates) {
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
            // Reset on each pass so secondIndex starts at -1 whenever the first scan ends; only a
            // match in the second scan changes it.
            secondIndex = -1;
            if (!hasNext) {
                // Reached only after every entry failed to match: with templates [(c1,2),(c2,1)],
                // a product (c1,2) gets 0 while (c1,1) gets -1.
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
