/*
 * Parameter model for newRootFlow that declares no keys of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface NewRootFlowParams extends XBaseParamModel {}
