package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

// Void result.
@EmptyMarkerAnnotation2
public interface CashierEmptyResult extends XBaseResultModel {}
