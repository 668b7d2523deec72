/*
 * Describes the arguments of the gallery bridge call: each getter maps one key of the incoming
 * payload, and required marks the keys a call has to supply. Seven keys are required: images,
 * description_list, openType, index, loop, needDownload and style; the other nine are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@IdlParamModel
public interface GalleryParams extends XBaseParamModel {

    /**
     * primitiveClassType is String, so the list items are bound as strings.
     */
    @XBridgeParamField(isGetter = true, keyPath = "description_list", primitiveClassType = String.class, required = true)
    List<String> getDescriptionList();

    @XBridgeParamField(isGetter = true, keyPath = "thumbnailUrls", primitiveClassType = String.class, required = false)
    List<String> getThumbnailUrls();

    /**
     * Items are typed as Object, so no element type is enforced for images here.
     */
    @XBridgeParamField(isGetter = true, keyPath = "images", required = true)
    List<Object> getImages();

    @XBridgeParamField(isGetter = true, keyPath = "imageIds", primitiveClassType = String.class, required = false)
    List<String> getImageIds();

    @XBridgeParamField(isGetter = true, keyPath = "openType", required = true)
    String getOpenType();

    @XBridgeParamField(isGetter = true, keyPath = "index", required = true)
    Number getIndex();

    /**
     * Required flags use primitive boolean, while optional flags such as needReport and
     * disableAudienceFocus use boxed Boolean, which leaves room for an absent value.
     */
    @XBridgeParamField(isGetter = true, keyPath = "loop", required = true)
    boolean getLoop();

    @XBridgeParamField(isGetter = true, keyPath = "needDownload", required = true)
    boolean getNeedDownload();

    @XBridgeParamField(isGetter = true, keyPath = "uid", required = false)
    String getUid();

    @XBridgeParamField(isGetter = true, keyPath = "needReport", required = false)
    Boolean getNeedReport();

    @XBridgeParamField(isGetter = true, keyPath = "style", required = true)
    Number getStyle();

    @XBridgeParamField(isGetter = true, keyPath = "trackParams", required = false)
    Map<String, Object> getTrackParams();

    @XBridgeParamField(isGetter = true, keyPath = "poiBizInfo", required = false)
    Map<String, Object> getPoiBizInfo();

    /**
     * Nested objects are bound through the model type named in nestedClassType, here
     * ComplianceParams and below GalleryLynxData.
     */
    @XBridgeParamField(isGetter = true, keyPath = "bottomButton", nestedClassType = ComplianceParams.class, required = false)
    ComplianceParams getBottomButton();

    @XBridgeParamField(isGetter = true, keyPath = "customLynxData", nestedClassType = GalleryLynxData.class, required = false)
    GalleryLynxData getCustomLynxData();

    @XBridgeParamField(isGetter = true, keyPath = "disableAudienceFocus", required = false)
    Boolean getDisableAudienceFocus();
}
