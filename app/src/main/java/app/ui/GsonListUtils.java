/*
 * Turns a JSON array into a List using one shared Gson instance. clazz must be an array class
 * because the result is cast to Object[], and a null parse result gives an empty ArrayList.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class GsonListUtils {
    public static final Gson gson = new Gson();

    public static final List parseList(Class clazz, String json) {
        Object[] array = (Object[]) GsonProtectorUtils.fromJson(gson, json, clazz);
        if (array != null) {
            return ArraysKt.toList(array);
        }
        return new ArrayList();
    }
}
