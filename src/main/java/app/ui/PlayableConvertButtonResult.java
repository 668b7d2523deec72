/*
 * Empty bridge result model for playableConvertButtonClick; the call returns no declared fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@IdlResultModel
public interface PlayableConvertButtonResult extends XBaseResultModel {
}
