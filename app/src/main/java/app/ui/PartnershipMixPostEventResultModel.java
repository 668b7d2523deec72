/*
 * Annotated result type of the partnershipMixPostEvent bridge method, adding nothing to the base
 * result model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PartnershipMixPostEventResultModel extends XBaseResultModel {
}
