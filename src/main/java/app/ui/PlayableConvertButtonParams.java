/*
 * Empty bridge parameter model for playableConvertButtonClick; the call takes no declared
 * parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@IdlParamModel
public interface PlayableConvertButtonParams extends XBaseParamModel {
}
