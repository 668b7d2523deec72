/*
 * Result model for the close call; it declares no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@IdlResultModel
public interface CloseBulletinResult extends XBaseResultModel {
}
