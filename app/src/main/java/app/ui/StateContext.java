/*
 * Getter-only input model with three required parts: the next state's id, a list of previous state
 * ids, and a nested StateInfo describing the state itself.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface StateContext extends XBaseParamModel {
   @BridgeProperty(isGetter = true,keyPath = "nextStateId",required = true)
   Number getNextStateId();
   @BridgeProperty(isGetter = true,keyPath = "prevStateIds",primitiveClassType = Number.class,required = true)
   List<Number> getPrevStateIds();
   @BridgeProperty(isGetter = true,keyPath = "state",nestedClassType = StateInfo.class,required = true)
   StateInfo getState();
}
