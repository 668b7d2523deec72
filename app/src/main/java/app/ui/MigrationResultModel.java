/*
 * Result model for migration bridge calls; it declares nothing beyond its base result type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public abstract interface MigrationResultModel
  extends XBaseResultModel
{}
