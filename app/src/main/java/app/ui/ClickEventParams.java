/*
 * Declares one shared instance and eight named click-event parameter descriptors for builders to
 * reference. Five are integer parameters: the error code, the result code, the open method and two
 * failure reasons. component_type and click_type are strings, and component_id is a long.
 */
package app.ui;

public final class ClickEventParams extends BaseEventParams {
    public static final ClickEventParams INSTANCE = new ClickEventParams();
    public static final NamedTransform errorCode = ParamFactory.intParam("error_code", null);
    public static final NamedTransform resultCode = ParamFactory.intParam("result_code", null);
    public static final NamedTransform successOpenMethod = ParamFactory.intParam("success_open_method", null);
    public static final NamedTransform failReason = ParamFactory.intParam("fail_reason", null);
    public static final NamedTransform failReasonClickFrom = ParamFactory.intParam("fail_reason_clickfrom", null);
    public static final NamedTransform componentType = ParamFactory.stringParam("component_type", null);
    public static final NamedTransform componentId = ParamFactory.longParam("component_id", null);
    public static final NamedTransform clickType = ParamFactory.stringParam("click_type", null);
}
