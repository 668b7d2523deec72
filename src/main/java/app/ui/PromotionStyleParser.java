/*
 * Parses a JSON string into a PromotionStyle2 with the Gson from JsonMapUtils6.
 * EcInitConfig.kotlinTypeOfEnable, reached through ServiceLocator9, chooses between a TypeUtils
 * conversion of the nullable class type and PromotionStyleTypeToken. Anything but a
 * PromotionStyle2, and any thrown s, ends in null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class PromotionStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();
            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // The flag is copied straight from the config; a null config leaves it false.
            if (ecInitConfig != null) {
                enableKotlinType = ecInitConfig.kotlinTypeOfEnable;
            }
            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(PromotionStyle2.class))
                            : new PromotionStyleTypeToken().getType());
            // This check also maps a null parse result to null.
            if (!(fromJson instanceof PromotionStyle2)) return null;
            return (PromotionStyle2) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
