/*
 * Result model for newTaskState that holds the created state as a StateModel3. NewTaskStateHandler
 * fills it and hands it to the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface NewTaskStateResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "state", required = true, nestedClassType = app.ui.StateModel3.class)
    app.ui.StateModel3 getState();

    @BridgeProperty(isGetter = false, keyPath = "state", required = true, nestedClassType = app.ui.StateModel3.class)
    void setState(app.ui.StateModel3 value);
}
