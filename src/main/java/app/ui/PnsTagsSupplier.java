/*
 * Supplies a tag list when invoked. It holds the current page record's primary and secondary tags,
 * each only when present, followed by ViewClickUtils.getPnsTag() or the literal "pns-null" when
 * that tag is null.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PnsTagsSupplier extends LambdaBase implements Function0 {
    public PnsTagsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList res = new ArrayList(3);
        PageRecord record = PageRecordManager.current;
        if (record != null) {
            String primary = record.primaryTag;
            if (primary != null) {
                res.add(primary);
            }
        }

        record = PageRecordManager.current;
        if (record != null) {
            String secondary = record.secondaryTag;
            if (secondary != null) {
                res.add(secondary);
            }
        }

        String pnsTag = ViewClickUtils.getPnsTag();
        String value = pnsTag;
        if (pnsTag == null) {
            value = "pns-null";
        }

        // This last entry is always added, so the list holds one to three items. With no page
        // record and no tag, it is ["pns-null"].
        res.add(value);
        return res;
    }
}
