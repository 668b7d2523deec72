/*
 * Empty parameter model, so getGameplayList accepts no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelSpec
public interface GameplayListParamModel extends XBaseParamModel {
}
