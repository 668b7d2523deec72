/*
 * Bridge result model holding a required list of image ID strings, read and written under the
 * "ImageIDs" key through the annotated getter and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyMarkerAnnotation2
public abstract interface ImageIdsResult
  extends XBaseResultModel
{
  @BridgeProperty(isGetter=true, keyPath="ImageIDs", primitiveClassType=String.class, required=true)
  public abstract List<String> getImageIDs();
  
  @BridgeProperty(isGetter=false, keyPath="ImageIDs", primitiveClassType=String.class, required=true)
  public abstract void setImageIDs(List<String> paramList);
}
