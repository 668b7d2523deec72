/*
 * Turns a JSON string into a VoucherStatusComponentStyle using the shared Gson from JsonMapUtils6.
 * The target Type depends on the kotlinTypeOfEnable flag of the EcInitConfig obtained through
 * ServiceLocator9. When the flag is set, TypeUtils converts a nullable type of the class;
 * otherwise BaseStyleTypeToken supplies the Type.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class BaseStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // A null EcInitConfig leaves the flag false, which selects the TypeToken path.
            boolean z = false;
            if (ecInitConfig != null) {
                if (ecInitConfig.kotlinTypeOfEnable) {
                    z = true;
                }
            }
            Object fromJson = GsonProtectorUtils.fromJson(gson, str, z ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(VoucherStatusComponentStyle.class)) : new BaseStyleTypeToken().getType());
            // Any result that is not a VoucherStatusComponentStyle, including a null parse result,
            // is returned as null.
            if (!(fromJson instanceof VoucherStatusComponentStyle)) {
                return null;
            }
            return (VoucherStatusComponentStyle) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
