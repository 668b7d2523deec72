/*
 * Serializes and parses JSON through GsonProtectorUtils with one shared Gson, which GsonFactory
 * builds on the first use of gsonLazy and which both methods then reuse.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GsonUtils {
  public static final Lazy gsonLazy = LazyKt.lazy(new GsonFactory());

  public static Object fromJson(String json, Class type) {
    return GsonProtectorUtils.fromJson((Gson) gsonLazy.getValue(), json, type);
  }

  public static String toJson(Object obj) {
    return GsonProtectorUtils.toJson((Gson) gsonLazy.getValue(), obj);
  }
}
