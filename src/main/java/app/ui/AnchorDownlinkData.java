/*
 * Downlink data subtype that exposes final anchor id and sub type strings, fixed at declaration,
 * through plain getters.
 */
package app.ui;

import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData;

public final class AnchorDownlinkData extends BaseDownlinkData {

    public static final int $stable = 8;

    public final String anchorId = "";

    public final String subType = "";

    public final String getAnchorId() {
        return this.anchorId;
    }

    public final String getSubType() {
        return this.subType;
    }
}
