/*
 * Marks the apiParam request as an IDL model that adds no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@IdlModel
public interface ApiParamModel extends XBaseParamModel {
}
