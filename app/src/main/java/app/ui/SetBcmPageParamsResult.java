package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/*
 * 功能：设置BCM页面参数的返回结果接口
 */
@EmptyMarkerAnnotation2
public interface SetBcmPageParamsResult extends XBaseResultModel {
}
