/*
 * Resolves the security SDK configuration once, in a static initializer. It uses the
 * server-delivered model under ecom_security_cssdk_config_android, or the local defaults when no
 * model is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sec.EcomCsSdkModel;

/**
 * 电商安全 cssdk 配置。
 * <p>如果服务端没有下发参数，就会使用这里本地默认配置</p>
 */
public final class EcomSecurityConfig {

    public static final EcomSecurityConfig INSTANCE = new EcomSecurityConfig();
    public static final EcomCsSdkModel config;

    static {
        // 服务端没有下发参数，使用这里的默认值
        EcomCsSdkModel localConfig = new EcomCsSdkModel(
                false, 0, "", false,
                MapUtilsKt.emptyMap(),
                0, false, true,
                0, false, true,
                false, false, ""
        );

        // 从服务端下发参数获取，获取不到使用上面的本地默认配置
        EcomCsSdkModel serverConfig = (EcomCsSdkModel) SettingsManager2
                .getPrimaryProvider()
                .getModel(EcomCsSdkModel.class, localConfig, "ecom_security_cssdk_config_android", true);
        // getModel already receives the defaults, but a null result is still replaced here, so
        // config is never null after the class loads.
        if (serverConfig == null) {
            serverConfig = localConfig;
        }

        config = serverConfig;
    }
}
