/*
 * Collects the string elements of a non-empty bridge array, skipping other elements, and invokes
 * the callback's LIZJ. A null or empty array calls onSuccess instead.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.zenlafen.animax.base.bridge.JavaOnlyArray;
import com.zenlafen.animax.property.AnimaXPropertyCallback;

import java.util.ArrayList;

public final class PropertyListDispatcher {
    public static void dispatchStringProperties(AnimaXPropertyCallback animaXPropertyCallback, JavaOnlyArray javaOnlyArray) {
        if (javaOnlyArray != null && !javaOnlyArray.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            javaOnlyArray.asArrayList();
            for (int i = 0; i < javaOnlyArray.size(); i++) {
                Object objLastValue = ListProtector.get(javaOnlyArray, i);
                if (objLastValue instanceof String) {
                    arrayList.add(objLastValue);
                }
            }
            animaXPropertyCallback.LIZJ();
            return;
        }
        animaXPropertyCallback.onSuccess();
    }
}
