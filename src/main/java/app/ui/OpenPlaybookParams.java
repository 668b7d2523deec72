package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Bridge parameters for openPlaybookDetailPanel; all three keys are required.
 */
@BridgeParamAnnotation
public interface OpenPlaybookParams extends XBaseParamModel {

    /**
     * from
     */
    @BridgeParamField(
            keyPath = "from",
            isGetter = true,
            required = true)
    String getFrom();

    /**
     * playbookId
     */
    @BridgeParamField(
            keyPath = "playbookId",
            isGetter = true,
            required = true)
    String getPlaybookId();

    /**
     * playbookContentId
     */
    @BridgeParamField(
            keyPath = "playbookContentId",
            isGetter = true,
            required = true)
    String getPlaybookContentId();
}
