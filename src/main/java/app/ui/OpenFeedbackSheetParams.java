/*
 * Declares the parameters of the feedback sheet bridge call, with each getter mapped to a JSON key
 * path. Only feedback_type and title are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface OpenFeedbackSheetParams extends XBaseParamModel {
    /**
     * awemeInfo is exposed as a map from string keys to arbitrary values.
     */
    @BridgeGetter(isGetter = true, keyPath = "awemeInfo", required = false)
    Map<String, Object> getAwemeInfo();

    @BridgeGetter(isGetter = true, keyPath = "extra_log_params", required = false)
    String getExtraLogParams();

    @BridgeGetter(isGetter = true, keyPath = "extra_params", required = false)
    Object getExtraParams();

    @BridgeGetter(isGetter = true, keyPath = "feedback_type", required = true)
    String getFeedbackType();

    @BridgeGetter(isGetter = true, keyPath = "img_cover", required = false)
    String getImgCover();

    @BridgeGetter(isGetter = true, keyPath = "multiple_choices", required = false)
    Object getMultipleChoices();

    /**
     * Boxed Boolean, so a missing needMarkdownParse key can come back as null rather than false.
     */
    @BridgeGetter(isGetter = true, keyPath = "needMarkdownParse", required = false)
    Boolean getNeedMarkdownParse();

    @BridgeGetter(isGetter = true, keyPath = "title", required = true)
    String getTitle();
}
