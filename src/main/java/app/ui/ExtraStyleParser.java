/*
 * Deserialises a JSON string into a BrandComponentStyle with the shared Gson from JsonMapUtils6.
 * When EcInitConfig.kotlinTypeOfEnable is true, the target Type comes from TypeUtils over the
 * nullable class type; otherwise ExtraStyleTypeToken supplies it. Results of another type, and a
 * thrown s, both end as null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class ExtraStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();
            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // Without a config, enableKotlinType keeps its false default.
            if (ecInitConfig != null) {
                enableKotlinType = ecInitConfig.kotlinTypeOfEnable;
            }

            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(BrandComponentStyle.class))
                            : new ExtraStyleTypeToken().getType()
            );

            // instanceof rejects null as well, so a parse that yields nothing returns null.
            if (!(fromJson instanceof BrandComponentStyle)) {
                return null;
            }

            return (BrandComponentStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
