/*
 * Declares event parameter keys for appstore type, download type, minicard type, package name, and
 * QIP deeplink result and fail reason, exposed as static fields alongside a shared INSTANCE.
 */
package app.ui;

public final class QipParamKeys extends BaseEventParams {
    public static final QipParamKeys INSTANCE = new QipParamKeys();
    /**
     * Only this key and package_name are built as string keys.
     */
    public static final ParamKey appstoreType = ParamFactory.stringKey("appstore_type", null);
    public static final ParamKey downloadType = ParamFactory.key("download_type", null);
    public static final ParamKey minicardType = ParamFactory.key("minicard_type", null);
    public static final ParamKey packageName = ParamFactory.stringKey("package_name", null);
    public static final ParamKey qipDeeplinkResult = ParamFactory.key("qip_deeplink_result", null);
    public static final ParamKey qipDeeplinkFailReason = ParamFactory.key("qip_deeplink_failreason", null);
}
