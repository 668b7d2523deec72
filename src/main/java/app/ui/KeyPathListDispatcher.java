/*
 * Builds an AnimaXKeyPath for each element of a bridge array that is itself a JavaOnlyArray,
 * skipping other elements, then invokes the callback's LIZ. A null array goes straight to LIZ.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.zenlafen.animax.base.bridge.JavaOnlyArray;
import com.zenlafen.animax.property.AnimaXKeyPath;
import com.zenlafen.animax.property.AnimaXKeyPathListCallback;

import java.util.ArrayList;

public final class KeyPathListDispatcher {
    public static void dispatchKeyPaths(AnimaXKeyPathListCallback animaXKeyPathListCallback, JavaOnlyArray javaOnlyArray) {
        if (javaOnlyArray != null) {
            ArrayList arrayList = new ArrayList();
            javaOnlyArray.asArrayList();
            for (int i = 0; i < javaOnlyArray.size(); i++) {
                if (ListProtector.get(javaOnlyArray, i) instanceof JavaOnlyArray) {
                    arrayList.add(new AnimaXKeyPath((JavaOnlyArray) ListProtector.get(javaOnlyArray, i)));
                }
            }
            animaXKeyPathListCallback.LIZ();
            return;
        }
        new ArrayList();
        animaXKeyPathListCallback.LIZ();
    }
}
