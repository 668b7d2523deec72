/*
 * Parses a JSON string into a MaskStyle through the Gson from JsonMapUtils6. The
 * kotlinTypeOfEnable flag of the EcInitConfig from ServiceLocator9 selects the Type: a TypeUtils
 * conversion when the flag is set, or MaskStyleTypeToken when it is not. A result of another type,
 * or a thrown s, yields null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class MaskStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();

            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // The flag is true only when the config exists and enables it.
            if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) {
                enableKotlinType = true;
            }

            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(MaskStyle.class)) : new MaskStyleTypeToken().getType()
            );

            // A null or differently typed result is returned as null.
            if (!(fromJson instanceof MaskStyle)) {
                return null;
            }

            return (MaskStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
