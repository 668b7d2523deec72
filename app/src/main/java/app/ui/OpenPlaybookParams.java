/*
 * Declares the three required string parameters of the openPlaybookDetailPanel bridge call, each
 * exposed through a getter only. The two ids arrive as strings; OpenPlaybookDetailPanelMethod
 * parses them to longs and sends 0 when parsing yields null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface OpenPlaybookParams extends XBaseParamModel {

    /**
     * from
     */
    @BridgeProperty(
            keyPath = "from",
            isGetter = true,
            required = true)
    String getFrom();

    /**
     * playbookId
     */
    @BridgeProperty(
            keyPath = "playbookId",
            isGetter = true,
            required = true)
    String getPlaybookId();

    /**
     * playbookContentId
     */
    @BridgeProperty(
            keyPath = "playbookContentId",
            isGetter = true,
            required = true)
    String getPlaybookContentId();
}
