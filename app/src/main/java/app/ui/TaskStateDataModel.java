/*
 * Read-only bridge model describing one task state of a playbook, where each getter is bound to
 * the JSON key of the same name. Only comment is optional, and every other key must be present.
 * next, version and minAppVersion are single numbers, while prev is a list whose elements are
 * declared as Number. ParsePlaybookParamModel nests this model under taskStateData.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateDataModel extends XBaseModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "comment",
      required = false
   )
   String getComment();

   @BridgeProperty(
      isGetter = true,
      keyPath = "end",
      required = true
   )
   boolean getEnd();

   @BridgeProperty(
      isGetter = true,
      keyPath = "minAppVersion",
      required = true
   )
   Number getMinAppVersion();

   @BridgeProperty(
      isGetter = true,
      keyPath = "name",
      required = true
   )
   String getName();

   @BridgeProperty(
      isGetter = true,
      keyPath = "next",
      required = true
   )
   Number getNext();

   @BridgeProperty(
      isGetter = true,
      keyPath = "parameter",
      required = true
   )
   String getParameter();

   @BridgeProperty(
      isGetter = true,
      keyPath = "prev",
      required = true,
      primitiveClassType = Number.class
   )
   List<Number> getPrev();

   @BridgeProperty(
      isGetter = true,
      keyPath = "version",
      required = true
   )
   Number getVersion();
}
