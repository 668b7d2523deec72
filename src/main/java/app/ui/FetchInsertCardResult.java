/*
 * Bridge result model whose one required field, rawData, is read and written through the getter
 * and setter pair; FetchInsertCardContinuation fills it with the built search params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface FetchInsertCardResult extends XBaseResultModel {
    @BridgeMemberAnnotation(isGetter = true, keyPath = "rawData", required = true)
    Map<String, Object> getRawData();

    @BridgeMemberAnnotation(isGetter = false, keyPath = "rawData", required = true)
    void setRawData(Map<String, ? extends Object> map);
}
