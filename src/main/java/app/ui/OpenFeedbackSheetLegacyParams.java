/*
 * Declares the parameters of the legacy feedback sheet bridge call, with each getter bound to a
 * JSON key path. feedback_type and title are required and the rest are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface OpenFeedbackSheetLegacyParams extends XBaseParamModel {
    /**
     * Typed as plain Object, so the shape of awemeInfo is not checked by this interface.
     */
    @BridgeGetter(isGetter = true, keyPath = "awemeInfo", required = false)
    Object getAwemeInfo();

    @BridgeGetter(isGetter = true, keyPath = "extra_log_params", required = false)
    String getExtraLogParams();

    @BridgeGetter(isGetter = true, keyPath = "extra_params", required = false)
    Object getExtraParams();

    @BridgeGetter(isGetter = true, keyPath = "feedback_type", required = true)
    String getFeedbackType();

    @BridgeGetter(isGetter = true, keyPath = "img_cover", required = false)
    String getImgCover();

    /**
     * Also a plain Object, so the choices may arrive in any JSON form.
     */
    @BridgeGetter(isGetter = true, keyPath = "multiple_choices", required = false)
    Object getMultipleChoices();

    /**
     * Boxed Boolean, so an absent needMarkdownParse key can read as null rather than false.
     */
    @BridgeGetter(isGetter = true, keyPath = "needMarkdownParse", required = false)
    Boolean getNeedMarkdownParse();

    @BridgeGetter(isGetter = true, keyPath = "title", required = true)
    String getTitle();
}
