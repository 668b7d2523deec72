/*
 * Builds an integer id list whose middle entries depend on the Android SDK level.
 */
package app.ui;

import android.os.Build;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportedIdListProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        ArrayList list = new ArrayList();
        list.add(4);
        list.add(3);
        list.add(8);
        list.add(7);
        int sdkInt = Build.VERSION.SDK_INT;
        // Example: SDK 31 or higher gives [4, 3, 8, 7, 26, 22, 11, 12]; SDK 26 to 30 leaves out
        // 26; below 26 leaves out both 26 and 22.
        if (sdkInt >= 31) {
            list.add(26);
            list.add(22);
        } else if (sdkInt >= 26) {
            list.add(22);
        }
        list.add(11);
        list.add(12);
        return list;
    }

    public SupportedIdListProvider() {
        super(0);
    }
}
