/*
 * Holds five orderings picked by the constructor's integer. compare switches on it, casts both
 * arguments to the expected type and reduces each to a key. Cases 0, 3 and 4 delegate to
 * CompareUtils.compareValues, case 1 uses Integer.compare, case 2 returns a computed difference,
 * and unknown types return 0.
 */
package Y;

import X.BoundingBox;
import X.CompareUtils;
import X.ImageUrlKey;
import X.PopupTask4;

import android.util.Size;

import com.zenlafen.react.bridge.JavaOnlyMap;

import java.util.Comparator;

public class SortComparator45 implements Comparator {
    public final int type;

    public SortComparator45(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return CompareUtils.compareValues(((PopupTask4) obj).getSlot().priority, ((PopupTask4) obj2).getSlot().priority);
            case 1:
                JavaOnlyMap javaOnlyMap = (JavaOnlyMap) obj;
                JavaOnlyMap javaOnlyMap2 = (JavaOnlyMap) obj2;
                // Ascending by the int each JavaOnlyMap holds under "position".
                return Integer.compare(javaOnlyMap.getInt("position"), javaOnlyMap2.getInt("position"));
            case 2:
                // Larger box volume first.
                BoundingBox boundingBox = (BoundingBox) obj;
                BoundingBox boundingBox2 = (BoundingBox) obj2;
                // Each axis counts cells inclusively, hence the +1: a box spanning 0 to 2 on every
                // axis has 3*3*3 = 27. Subtracting obj's volume from obj2's gives a positive
                // result when obj2 is larger, which places obj2 first.
                return (boundingBox2.maxX - boundingBox2.minX + 1) * (boundingBox2.maxY - boundingBox2.minY + 1) * (boundingBox2.maxZ - boundingBox2.minZ + 1)
                        - (boundingBox.maxX - boundingBox.minX + 1) * (boundingBox.maxY - boundingBox.minY + 1) * (boundingBox.maxZ - boundingBox.minZ + 1);
            case 3: {
                // Wider images first.
                Size size = ((ImageUrlKey) obj2).getSize();
                Integer width = size != null ? Integer.valueOf(size.getWidth()) : null;
                Size size2 = ((ImageUrlKey) obj).getSize();
                return CompareUtils.compareValues(width, size2 != null ? Integer.valueOf(size2.getWidth()) : null);
            }
            case 4:
                // Both sides share the same fixed weight, so they always compare equal.
                Integer weight = 200;
                return CompareUtils.compareValues(weight, weight);
            default:
                return 0;
        }
    }
}
