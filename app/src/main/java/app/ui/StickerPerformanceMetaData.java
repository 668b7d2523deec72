/*
 * Mutable holder for a sticker flow's performance data: a flow id, a preload flag and a subtype.
 * Each is a public field that also has a plain getter and setter. It is Serializable, so instances
 * can be written with Java serialization.
 */
package app.ui;

import java.io.Serializable;

public final class StickerPerformanceMetaData implements Serializable {
    public String flowId = "";
    public boolean preload;
    public int subType;

    public final void setSubType(int subType) {
        this.subType = subType;
    }

    public final int getSubType() {
        return this.subType;
    }

    public final String getFlowId() {
        return this.flowId;
    }

    public final void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public final boolean isPreload() {
        return this.preload;
    }

    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

}
