/*
 * Deserialises a JSON string into a CoverStyle through the shared Gson from JsonMapUtils6. The
 * target Type comes from TypeUtils when EcInitConfig.kotlinTypeOfEnable is true, and from
 * CoverStyleTypeToken otherwise. Any other result type, and any thrown s, is reported as null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class CoverStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();
            boolean z = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // The flag is copied directly from the config; with no config it stays false.
            if (ecInitConfig != null) {
                z = ecInitConfig.kotlinTypeOfEnable;
            }
            Object fromJson = GsonProtectorUtils.fromJson(gson, str, z ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(CoverStyle.class)) : new CoverStyleTypeToken().getType());
            // A null parse result fails instanceof and is returned as null.
            if (!(fromJson instanceof CoverStyle)) {
                return null;
            }
            return (CoverStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
