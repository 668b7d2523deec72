/*
 * Parses a JSON string into a ButtonsStyle with the Gson from JsonMapUtils6. The
 * kotlinTypeOfEnable flag on the EcInitConfig from ServiceLocator9 decides where the target Type
 * comes from: a TypeUtils conversion of the nullable class type, or ButtonsStyleTypeToken. Any
 * failure of type s, or any result of the wrong type, ends in null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class ButtonsStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();

            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // The flag stays false when no config is available, so the TypeToken route is the
            // default.
            if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) {
                enableKotlinType = true;
            }

            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(ButtonsStyle.class))
                            : new ButtonsStyleTypeToken().getType()
            );

            // instanceof also rejects a null result, so empty input falls through to null.
            if (!(fromJson instanceof ButtonsStyle)) {
                return null;
            }

            return (ButtonsStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
