/*
 * Holds the state of one multi-guest spot on a FrameLayout: identifiers, window and online state,
 * shape, extra payloads, two flags and a z-order, each with a plain getter or setter. Two getters
 * derive ids from the position identity's type: type 1 gives its value as the link-mic id, and
 * type 2 gives its value as the stream id and contentLinkMicId as the link-mic id. The render
 * frame is read from the parent only while that parent is an ExternalWindowView.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewParent;
import android.widget.FrameLayout;

import alrelin.linkmic.common.MultiGuestSpotExtra;
import alrelin.linkmic.common.MultiGuestSpotNonSeiExtra;
import alrelin.linkmic.common.PosIdentity;

public final class MultiGuestSpotView extends FrameLayout {
    /**
     * Read on every call of getLinkMicId and getStreamId, so replacing it changes both results at
     * once.
     */
    public PosIdentity posIdentity;
    public String identity;
    public String contentLinkMicId;
    public long spotId;
    public ShapeDescriptor shapeDescriptor;
    public MultiGuestSpotExtra multiGuestExtra;
    public String cohostSpotExtra;
    public boolean anchor;
    public MultiGuestSpotNonSeiExtra multiGuestNoSeiExtra;
    public boolean self;
    public OnlineState onlineState;
    public WinStateDescriptor winState;
    /**
     * Compared against a threshold in SpotTouchHandler.onFling; the spot takes the point only when
     * this value is strictly greater.
     */
    public long zOrder;

    /**
     * Arguments map in order to spotId, identity, posIdentity, contentLinkMicId, winState,
     * onlineState, the two multi-guest extras, cohostSpotExtra, shapeDescriptor, anchor, self and
     * zOrder, with the context last.
     */
    public MultiGuestSpotView(long j, String str, PosIdentity posIdentity2, String str2, WinStateDescriptor winStateDescriptor, OnlineState onlineState2, MultiGuestSpotExtra multiGuestSpotExtra, MultiGuestSpotNonSeiExtra multiGuestSpotNonSeiExtra, String str3, ShapeDescriptor shapeDescriptor2, boolean z, boolean z2, long j2,  Context context) {
        super(context, null, 0);
        spotId = j;
        identity = str;
        posIdentity = posIdentity2;
        contentLinkMicId = str2;
        winState = winStateDescriptor;
        onlineState = onlineState2;
        multiGuestExtra = multiGuestSpotExtra;
        multiGuestNoSeiExtra = multiGuestSpotNonSeiExtra;
        cohostSpotExtra = str3;
        shapeDescriptor = shapeDescriptor2;
        anchor = z;
        self = z2;
        zOrder = j2;
    }


    public final String getCohostSpotExtra() {
        return this.cohostSpotExtra;
    }

    public final String getContentLinkMicId() {
        return this.contentLinkMicId;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final String getLinkMicId() {
        PosIdentity posIdentity2 = this.posIdentity;
        String result = null;
        // A null identity returns null; type 1 skips this block and returns its value below; type
        // 2 returns contentLinkMicId; any other type returns null.
        if (posIdentity2 == null || posIdentity2.type != 1) {
            if (0 == 0) {
                // A type 2 position uses the content link-mic id instead
                if (posIdentity2 != null) {
                    if (posIdentity2.type == 2) {
                        return this.contentLinkMicId;
                    }
                    return null;
                }
                return null;
            }
        }

        PosIdentity posIdentity3 = this.posIdentity;
        return posIdentity3 != null ? posIdentity3.value : result;
    }

    public final MultiGuestSpotExtra getMultiGuestExtra() {
        return this.multiGuestExtra;
    }

    public final MultiGuestSpotNonSeiExtra getMultiGuestNoSeiExtra() {
        return this.multiGuestNoSeiExtra;
    }

    public final OnlineState getOnlineState() {
        return this.onlineState;
    }

    public final PosIdentity getPosIdentity() {
        return this.posIdentity;
    }

    public final Rect getRenderViewFrame() {
        // Null while the view is detached or held by any other parent type.
        ViewParent parent = getParent();
        if (parent instanceof ExternalWindowView) {
            return ((ExternalWindowView) parent).getRenderViewFrame();
        }
        return null;
    }

    public final ShapeDescriptor getShapeDescriptor() {
        return this.shapeDescriptor;
    }

    public final long getSpotId() {
        return this.spotId;
    }

    public final String getStreamId() {
        PosIdentity posIdentity2 = this.posIdentity;
        String result = null;
        // Only type 2 yields a value. For type 1, any other type or a null identity, the inner
        // condition is always true and null is returned; for example, type 2 with value "s"
        // returns "s".
        if (posIdentity2 == null || posIdentity2.type != 2) {
            if (0 == 0 || this.posIdentity == null) {
                return result;
            }
        }

        posIdentity2 = this.posIdentity;
        return posIdentity2 != null ? posIdentity2.value : result;
    }

    public final WinStateDescriptor getWinState() {
        return this.winState;
    }

    public final long getZOrder() {
        return this.zOrder;
    }

    public final void setAnchor(boolean z) {
        this.anchor = z;
    }

    public final void setCohostSpotExtra(String str) {
        this.cohostSpotExtra = str;
    }

    public final void setContentLinkMicId(String str) {
        this.contentLinkMicId = str;
    }

    public final void setIdentity(String str) {
        this.identity = str;
    }

    public final void setMultiGuestExtra(MultiGuestSpotExtra multiGuestSpotExtra) {
        this.multiGuestExtra = multiGuestSpotExtra;
    }

    public final void setMultiGuestNoSeiExtra(MultiGuestSpotNonSeiExtra multiGuestSpotNonSeiExtra) {
        this.multiGuestNoSeiExtra = multiGuestSpotNonSeiExtra;
    }

    public final void setOnlineState(OnlineState onlineState2) {
        this.onlineState = onlineState2;
    }

    public final void setPosIdentity(PosIdentity posIdentity2) {
        this.posIdentity = posIdentity2;
    }

    public final void setSelf(boolean z) {
        this.self = z;
    }

    public final void setShapeDescriptor(ShapeDescriptor shapeDescriptor2) {
        this.shapeDescriptor = shapeDescriptor2;
    }

    public final void setSpotId(long j) {
        this.spotId = j;
    }

    public final void setWinState(WinStateDescriptor winStateDescriptor) {
        this.winState = winStateDescriptor;
    }

    public final void setZOrder(long j) {
        this.zOrder = j;
    }
}
