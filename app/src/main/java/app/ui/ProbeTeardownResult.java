/*
 * Result model with no fields, since teardown returns nothing beyond completion.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ProbeTeardownResult extends XBaseResultModel {

}
