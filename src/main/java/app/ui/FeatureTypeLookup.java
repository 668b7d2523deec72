/*
 * Maps an integer back to the FeatureType entry whose getValue matches it, scanning the entries in
 * declaration order so that the first match wins if values repeat.
 */
package app.ui;

import java.util.Iterator;

// 根据数字映射回 FeatureType，未知返回 IO_COST（保底）
public final class FeatureTypeLookup {
    public static FeatureType fromValue(int num) {
        final Iterator<FeatureType> iterator = FeatureType.getEntries().iterator();
        Object obj = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((FeatureType) next).getValue() == num) {
                obj = next;
                break;
            }
        }
        FeatureType it = (FeatureType) obj;
        return it == null ? FeatureType.IO_COST : it;
    }
}
