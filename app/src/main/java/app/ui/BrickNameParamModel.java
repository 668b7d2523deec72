/*
 * Declares the request model for the distance bridge call: one required numeric field read from
 * the brick_name key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

// ec_page_get_distance: Params Model
@EmptyMarkerAnnotation1
public interface BrickNameParamModel extends XBaseParamModel {

    /**
     * Marked required, so a request without brick_name does not satisfy this model.
     */
    @BridgeProperty(isGetter = true, keyPath = "brick_name", required = true)
    Number getBrick_name();
}
