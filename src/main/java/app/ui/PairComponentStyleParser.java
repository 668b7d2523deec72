/*
 * Parses a JSON string into a PairComponentStyle the same way the other style parsers do,
 * returning null on a thrown s or a wrong-typed result. It also renders its inherited first and
 * second values as text.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

import java.lang.reflect.Type;

public final class PairComponentStyleParser extends StyleDataHolder {
  @Override
  public final Object resolveStyle(String str) {
    Type type;
    try {
      Gson gson = GsonProvider.getGson();
      EcInitConfig initConfig = EcConfigProvider.getInitConfig();
      // A missing init config selects the TypeToken path.
      if (initConfig != null ? initConfig.kotlinTypeOfEnable : false) {
        type = TypeUtils.toJavaType(TypeReflection.typeOf(PairComponentStyle.class));
      } else {
        type = new PairComponentStyleTypeToken().getType();
      }
      Object objFromJson = GsonProtectorUtils.fromJson(gson, str, type);
      if (objFromJson instanceof PairComponentStyle) {
        return (PairComponentStyle) objFromJson;
      }
      return null;
    } catch (s unused) {
      return null;
    }
  }

  /**
   * Joins the inherited first and second fields with ", ". For example, "a" and "b" give "a, b",
   * and a null field is appended as the text "null".
   */
  @Override
  public final String toString() {
    StringBuilder sb = StringBuilderUtils.newBuilder();
    sb.append(this.first);
    sb.append(", ");
    sb.append(this.second);
    return StringBuilderUtils.build(sb);
  }
}
