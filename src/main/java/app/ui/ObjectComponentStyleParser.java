/*
 * Parses a JSON string into an ObjectComponentStyle with the shared Gson. The init-config flag
 * chooses how the target Type is built, and a thrown s or a wrong-typed result both give null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

import java.lang.reflect.Type;

public final class ObjectComponentStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        Type type;
        try {
            Gson gson = GsonProvider.getGson();
            EcInitConfig initConfig = EcConfigProvider.getInitConfig();
            // With no init config this falls back to the TypeToken, the same as when the flag is
            // false.
            if (initConfig != null ? initConfig.kotlinTypeOfEnable : false) {
                type = TypeUtils.toJavaType(TypeReflection.typeOf(ObjectComponentStyle.class));
            } else {
                type = new ObjectComponentStyleTypeToken().getType();
            }
            Object objFromJson = GsonProtectorUtils.fromJson(gson, str, type);
            if (objFromJson instanceof ObjectComponentStyle) {
                return (ObjectComponentStyle) objFromJson;
            }
            return null;
        } catch (s unused) {
            return null;
        }
    }
}
