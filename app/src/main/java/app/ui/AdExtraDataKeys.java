/*
 * Singleton holding two NamedTransform keys, ad_extra_data and component_type, each created with a
 * null second argument; AnoleParamProvider reads their key.
 */
package app.ui;

public final class AdExtraDataKeys extends BaseEventParams {
    public static final AdExtraDataKeys INSTANCE = new AdExtraDataKeys();
    public static final NamedTransform AD_EXTRA_DATA = ParamFactory.create("ad_extra_data", null);
    public static final NamedTransform COMPONENT_TYPE = ParamFactory.create("component_type", null);
}
