/*
 * Empty bridge result model for the meaningful-rendered-track method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public abstract interface MeaningfulRenderedTrackResult
  extends XBaseResultModel
{}
