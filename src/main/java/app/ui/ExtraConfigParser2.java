/*
 * Parses a JSON string into an IndexSourceComponentStyle using the Gson from JsonMapUtils6.
 * EcInitConfig.kotlinTypeOfEnable, read through ServiceLocator9, chooses the Type: a TypeUtils
 * conversion of the nullable class type when the flag is true, or ExtraConfigTypeToken when it is
 * false or the config is absent. A wrong result type or a thrown s gives null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class ExtraConfigParser2 extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();

            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // Both a null config and a false flag leave enableKotlinType false.
            if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) {
                enableKotlinType = true;
            }

            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(IndexSourceComponentStyle.class))
                            : new ExtraConfigTypeToken().getType()
            );

            // Only an IndexSourceComponentStyle is returned; a null or differently typed result
            // becomes null.
            if (!(fromJson instanceof IndexSourceComponentStyle)) {
                return null;
            }

            return (IndexSourceComponentStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
