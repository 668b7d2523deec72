/*
 * Declares the bridge parameters for opening a page. Only the schema string is required; action,
 * animated, replace, replace type and a dataflow id are optional. Each value is read from the key
 * path named in its annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface OpenPageParamModel extends XBaseParamModel {
    /**
     * The declared options for action are 0, 1 and 2, and it defaults to 0 when absent.
     */
    @BridgeParamField(defaultValue = @BridgeDefaultValue(intValue = 0, type = DefaultType.INT), isEnum = true, isGetter = true, keyPath = "action", required = false)
    @BridgeIntEnum(option = {0, 1, 2})
    Number getAction();

    @BridgeParamField(isGetter = true, keyPath = "animated", required = false)
    Boolean getAnimated();

    @BridgeParamField(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
    String getJsbSecureDataflowId();

    @BridgeParamField(isGetter = true, keyPath = "replace", required = false)
    Boolean getReplace();

    /**
     * The declared options for replaceType are the three listed strings, and it defaults to
     * onlyCloseAfterOpenSucceed.
     */
    @BridgeParamField(defaultValue = @BridgeDefaultValue(stringValue = "onlyCloseAfterOpenSucceed", type = DefaultType.STRING), isEnum = true, isGetter = true, keyPath = "replaceType", required = false)
    @BridgeStringEnum(option = {"alwaysCloseAfterOpen", "alwaysCloseBeforeOpen", "onlyCloseAfterOpenSucceed"})
    String getReplaceType();

    @BridgeParamField(isGetter = true, keyPath = "schema", required = true)
    String getSchema();
}
