/*
 * Deserialises a JSON string into a PreLaunchStyle using the shared Gson from JsonMapUtils6. A set
 * EcInitConfig.kotlinTypeOfEnable flag makes TypeUtils produce the Type from the nullable class
 * type. Otherwise PreLaunchStyleTypeToken provides it. A mismatched result or a thrown s returns
 * null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class PreLaunchStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();

            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // A missing config or an unset flag keeps the TypeToken route.
            if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) {
                enableKotlinType = true;
            }

            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(PreLaunchStyle.class)) : new PreLaunchStyleTypeToken().getType()
            );

            // The type check also turns a null parse result into a null return.
            if (!(fromJson instanceof PreLaunchStyle)) {
                return null;
            }

            return (PreLaunchStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
