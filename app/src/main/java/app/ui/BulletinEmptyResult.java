/*
 * Result model with no properties; BulletinAccountHandler returns it on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface BulletinEmptyResult extends XBaseResultModel {
}
