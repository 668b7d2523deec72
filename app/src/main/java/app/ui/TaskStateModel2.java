/*
 * Holds the same keys, types and required flags as TaskStateData6. The insert handler creates one
 * for each returned state that has task data, and copies next, end, name, comment, prev, version,
 * minAppVersion and parameter into it from the engine's result. Only comment and parameter are
 * optional, so the rest must be set for the model to be complete.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateModel2 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    String getParameter();

    @BridgeProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();

    @BridgeProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(String comment);

    @BridgeProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(Boolean end);

    @BridgeProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(Number minAppVersion);

    @BridgeProperty(isGetter = false, keyPath = "name", required = true)
    void setName(String name);

    @BridgeProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(Number next);

    @BridgeProperty(isGetter = false, keyPath = "parameter", required = false)
    void setParameter(String parameter);

    /**
     * The wildcard accepts a list of any Number subtype, so the handler can hand over the engine's
     * prev list directly.
     */
    @BridgeProperty(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> prev);

    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number version);
}
