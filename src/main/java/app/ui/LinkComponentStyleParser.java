/*
 * Turns a JSON string into a LinkComponentStyle using the shared Gson from GsonProvider. It
 * returns null when Gson throws the caught type s or produces anything else.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

import java.lang.reflect.Type;

public final class LinkComponentStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        Type type;
        try {
            Gson gson = GsonProvider.getGson();
            EcInitConfig initConfig = EcConfigProvider.getInitConfig();
            // A null init config counts as the flag being off, so the TypeToken type is used; only
            // a true kotlinTypeOfEnable takes the TypeReflection path.
            if (initConfig != null ? initConfig.kotlinTypeOfEnable : false) {
                type = TypeUtils.toJavaType(TypeReflection.typeOf(LinkComponentStyle.class));
            } else {
                type = new LinkComponentStyleTypeToken().getType();
            }
            Object objFromJson = GsonProtectorUtils.fromJson(gson, str, type);
            // A null result or any other type also gives null.
            if (objFromJson instanceof LinkComponentStyle) {
                return (LinkComponentStyle) objFromJson;
            }
            return null;
        } catch (s unused) {
            return null;
        }
    }
}
