/*
 * Parameter model declared by PartnershipPopMethod; it adds no getters of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface PartnershipPopParams extends XBaseParamModel {
}
