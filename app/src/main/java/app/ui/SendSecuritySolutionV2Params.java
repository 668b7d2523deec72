/*
 * Its single required key, data, is a list. nestedClassType names SecurityReportItem because
 * generic element types are erased at runtime.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface SendSecuritySolutionV2Params extends XBaseParamModel {

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "data",
            nestedClassType = SecurityReportItem.class
    )
    List<SecurityReportItem> getData();
}
