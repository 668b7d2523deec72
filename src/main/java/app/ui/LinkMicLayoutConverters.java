/*
 * Static conversion helpers between layout-layer models, Android layout params and JSON. They map
 * enums to their counterparts and rebuild id pairs in both directions, IdPair to BizPipelineSource
 * and back. They also derive rectangles and margins from LayoutParams, and serialize a
 * render-window description into a nested JSONObject. None of them keeps state.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkMicLayoutConverters {
    /**
     * Copies first and second into the two fields of a BizPipelineSource; toPipelineSource reads
     * them back as bizSource and sourceId.
     */
    public static final BizPipelineSource toRtcSize(IdPair idPair) {
        return new BizPipelineSource(idPair.first, idPair.second);
    }

    public static final Rect toRect(ViewGroup.LayoutParams layoutParams) {
        // Only margin params carry a position. The rect starts at the left and top margins and
        // extends by the params' raw width and height; for example, margins (10,20) with 100x50
        // give Rect(10,20,110,70). Negative size constants such as MATCH_PARENT (-1) pass straight
        // through.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return new Rect(((ViewGroup.MarginLayoutParams)layoutParams).leftMargin, ((ViewGroup.MarginLayoutParams)layoutParams).topMargin, ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin + layoutParams.width, ((ViewGroup.MarginLayoutParams)layoutParams).topMargin + layoutParams.height);
        }
        // Any other params give an empty rect at the origin.
        return new Rect(0, 0, 0, 0);
    }

    public static final LinkArchInfo toLinkType(LinkArchType linkArchType) {
        switch (linkArchType) {
            case Inner: {
                return LinkArchInfo.INNER;
            }
            case Cross: {
                return LinkArchInfo.CROSS;
            }
        }
        // Any constant other than Inner or Cross yields null.
        return null;
    }

    public static final WinStateDescriptor toLinkState(LayoutRenderWindowState layoutRenderWindowState) {
        switch (layoutRenderWindowState) {
            case InitState: {
                return WinStateDescriptor.INIT_STATE;
            }
            case PreparingState: {
                return WinStateDescriptor.PREPARING_STATE;
            }
            case LinkedState: {
                return WinStateDescriptor.LINKED_STATE;
            }
        }
        // Unlisted states fall back to INIT_STATE instead of null, unlike toLinkType.
        return WinStateDescriptor.INIT_STATE;
    }

    public static final LinkMicPipelineSource toPipelineSource(PipelineSource pipelineSource) {
        BizPipelineSource bizPipelineSource = pipelineSource.bizPipeline;
        // A missing biz pipeline gives a null IdPair rather than an empty one.
        IdPair idPair = bizPipelineSource != null ? new IdPair(bizPipelineSource.bizSource, bizPipelineSource.sourceId) : null;
        return new LinkMicPipelineSource(pipelineSource.switchId, pipelineSource.sourceType, idPair);
    }

    /**
     * Scalar fields are copied directly, while viewInfo, rtcViewInfo, uiPos and extra become
     * nested objects. Frames go through frameToJson so no NaN reaches JSONObject. layoutInfo,
     * uiPos and extra are dereferenced without checks, so they must be present.
     */
    public static final JSONObject toJson(LinkMicLayoutRenderWindowInfo linkMicLayoutRenderWindowInfo) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("id", linkMicLayoutRenderWindowInfo.layoutId);
        jSONObject.put("spotId", linkMicLayoutRenderWindowInfo.spotId);
        jSONObject.put("contentLinkMicId", linkMicLayoutRenderWindowInfo.contentLinkMicId);
        LinkMicLayoutContainerInfo linkMicLayoutContainerInfo = linkMicLayoutRenderWindowInfo.layoutInfo;
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("id", linkMicLayoutContainerInfo.id);
        jSONObject2.put("frame", LinkMicLayoutConverters.frameToJson(linkMicLayoutContainerInfo.frame));
        jSONObject.put("viewInfo", jSONObject2);
        LinkMicLayoutContainerInfo linkMicLayoutContainerInfo2 = linkMicLayoutRenderWindowInfo.rtcViewInfo;
        JSONObject jSONObject3 = null;
        if (linkMicLayoutContainerInfo2 != null) {
            jSONObject3 = new JSONObject();
            jSONObject3.put("id", linkMicLayoutContainerInfo2.id);
            jSONObject3.put("frame", LinkMicLayoutConverters.frameToJson(linkMicLayoutContainerInfo2.frame));
        }
        // rtcViewInfo is optional. JSONObject.put with null removes the key, so the output omits
        // rtcViewInfo rather than holding a JSON null.
        jSONObject.put("rtcViewInfo", jSONObject3);
        jSONObject.put("winState", linkMicLayoutRenderWindowInfo.winState);
        jSONObject.put("onlineState", linkMicLayoutRenderWindowInfo.onlineState);
        jSONObject.put("zOrder", linkMicLayoutRenderWindowInfo.zOrder);
        PosIdentityKey posIdentityKey = linkMicLayoutRenderWindowInfo.uiPos;
        JSONObject jSONObject4 = new JSONObject();
        jSONObject4.put("posType", posIdentityKey.posType);
        jSONObject4.put("value", posIdentityKey.value);
        jSONObject.put("uiPos", jSONObject4);
        jSONObject.put("isSelf", linkMicLayoutRenderWindowInfo.isSelf);
        jSONObject.put("isRoomOwner", linkMicLayoutRenderWindowInfo.isRoomOwner);
        WindowSpotExtra windowSpotExtra = linkMicLayoutRenderWindowInfo.extra;
        JSONObject jSONObject5 = new JSONObject();
        jSONObject5.put("multiGuestSpotExtra", windowSpotExtra.multiGuestSpotExtra);
        jSONObject.put("extra", jSONObject5);
        return jSONObject;
    }

    // NaN coordinates are written as 0.0, since JSONObject rejects NaN.
    public static final JSONObject frameToJson(FrameRect frameRect) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        double left = frameRect.left;
        jSONObject.put("left", Double.isNaN(left) ? 0.0 : left);
        double top = frameRect.top;
        jSONObject.put("top", Double.isNaN(top) ? 0.0 : top);
        double right = frameRect.right;
        jSONObject.put("right", Double.isNaN(right) ? 0.0 : right);
        double bottom = frameRect.bottom;
        jSONObject.put("bottom", Double.isNaN(bottom) ? 0.0 : bottom);
        double radius = frameRect.radius;
        // Only NaN is replaced. An infinite coordinate or radius still reaches put, which throws
        // JSONException.
        jSONObject.put("radius", !Double.isNaN(radius) ? radius : 0.0);
        return jSONObject;
    }

    public static final LinkMicLayoutEndSource fromEndSource(DropReason dropReason) {
        LinkMicLayoutEndSource.Companion companion = LinkMicLayoutEndSource.Companion;
        // The numeric value maps one-to-one onto LinkMicLayoutEndSource in order 0 to 11; for
        // example, 4 gives Drop and 11 gives RechargeGroupNotLinked.
        int value = dropReason.getValue();
        companion.getClass();
        switch (value) {
            case 0: {
                return LinkMicLayoutEndSource.Unknown;
            }
            case 1: {
                return LinkMicLayoutEndSource.FinishChannelApi;
            }
            case 2: {
                return LinkMicLayoutEndSource.FinishChannelMsg;
            }
            case 3: {
                return LinkMicLayoutEndSource.Reset;
            }
            case 4: {
                return LinkMicLayoutEndSource.Drop;
            }
            case 5: {
                return LinkMicLayoutEndSource.SeiEnd;
            }
            case 6: {
                return LinkMicLayoutEndSource.LayoutKeyBlocked;
            }
            case 7: {
                return LinkMicLayoutEndSource.RemoveLayout;
            }
            case 8: {
                return LinkMicLayoutEndSource.RtcError;
            }
            case 9: {
                return LinkMicLayoutEndSource.LeaveGroup;
            }
            case 10: {
                return LinkMicLayoutEndSource.LeaveGroupMessage;
            }
            case 11: {
                return LinkMicLayoutEndSource.RechargeGroupNotLinked;
            }
        }
        // Any value outside 0 to 11 throws a RuntimeException that carries the value, instead of
        // falling back to Unknown.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("Unmatched primitive enum value: LinkLayoutEndSource with ").append(value);
        throw new RuntimeException(StringBuilderUtils.build(builder));
    }

    /**
     * Params without margins count as zero, matching the origin fallback in toRect.
     */
    public static final int getTopMargin(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams)layoutParams).topMargin;
        }
        return 0;
    }

    public static final int getLeftMargin(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin;
        }
        return 0;
    }

    /**
     * Each optional part is converted only when present. A null posIdentity, extraJson or
     * multiGuestSpotNonSeiExtra becomes a null argument to LayoutPosition, while spotId and zOrder
     * are copied unchanged.
     */
    public static final LayoutPosition toLayoutPosition(LinkMicSpotInfo linkMicSpotInfo) {
        PosIdentityKey posIdentityKey = linkMicSpotInfo.posIdentity;
        LayoutPosition.PosIdentity posIdentity = posIdentityKey != null ? LinkMicMapper.toPosIdentity(posIdentityKey) : null;
        String extraJson = linkMicSpotInfo.extraJson;
        WindowSpotExtra windowSpotExtra = extraJson != null ? ExtraParser.getSpotExtra(extraJson) : null;
        float zOrder = linkMicSpotInfo.zOrder;
        String nonSeiExtraJson = linkMicSpotInfo.multiGuestSpotNonSeiExtra;
        WindowSpotNonSeiExtra windowSpotNonSeiExtra = nonSeiExtraJson != null ? ExtraParser.getSpotNonSeiExtra(nonSeiExtraJson) : null;
        return new LayoutPosition(linkMicSpotInfo.spotId, posIdentity, windowSpotExtra, zOrder, windowSpotNonSeiExtra);
    }
}
