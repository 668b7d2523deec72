/*
 * Typed view of a bridge call's parameters: each getter reads a required key path from the
 * incoming payload, and awemeIds is read as a list whose elements are strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface CardShowParams2 extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "interestId", required = true)
    Number getInterestId();

    @BridgeProperty(isGetter = true, keyPath = "interestName", required = true)
    String getInterestName();

    @BridgeProperty(isGetter = true, keyPath = "awemeIds", primitiveClassType = String.class, required = true)
    List<String> getAwemeIds();

    @BridgeProperty(isGetter = true, keyPath = "isPinTopic", required = true)
    boolean isPinTopic();
}
