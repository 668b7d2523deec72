/*
 * Parameter model for the login bridge call; both of its fields are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * 登录方法参数
 */
@BridgeParamAnnotation
public interface LoginParams5 extends XBaseParamModel {
    /**
     * keepOpen defaults to true when the caller leaves it out.
     */
    @BridgeField(keyPath = "keepOpen", isGetter = true, required = false,
            defaultValue = @BridgeDefaultValue(boolValue = true, type = DefaultType.BOOL))
    boolean getKeepOpen();
    
    /**
     * context is optional and declares no default value, so readers must allow for it being
     * absent.
     */
    @BridgeField(keyPath = "context", isGetter = true, required = false)
    Map<String, Object> getContext();
}
