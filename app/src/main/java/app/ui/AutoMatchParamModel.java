package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

// 自动匹配状态模型—接收参数
@ParamModelMarker
public interface AutoMatchParamModel extends XBaseParamModel {
}
