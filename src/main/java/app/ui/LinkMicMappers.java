/*
 * Static converters between link-mic message models and link-core API models, plus a list
 * comparison helper. Missing input becomes fixed sentinels instead of null fields, such as -1 for
 * an absent position or an empty string for an absent layout id. toLinkMicPositionData and
 * toOnLineMicInfo return null for null input. toLayoutDslConfig builds a config even for a null
 * dsl, and toCustomMessage needs a non-null message.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.BizContentWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ExtraDataWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.model.message.linkcore.DSLConfig;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkPosition;
import com.bytedance.android.livesdk.model.message.linkcore.MicPositionData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * 连麦模型之间的映射函数工具类。
 */
public final class LinkMicMappers {

    public static final int INITIAL_STATE = 0;

    /**
     * 判断两个 List 是否逐项相等；任一位置元素为 null 时视为不相等。
     */
    @SuppressWarnings("rawtypes")
    public static boolean listsEqual(List a, List b) {
        // Different sizes return false at once; both arguments must be non-null lists, or this
        // call throws.
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            Object elemA = ListProtector.get(a, i);
            Object elemB = ListProtector.get(b, i);
            // A null in a returns false even when b holds null at the same spot, so [null] and
            // [null] compare unequal; a null only in b relies on elemA.equals(null).
            if (elemA == null || !elemA.equals(elemB)) return false;
        }
        return true;
    }

    /**
     * OnLineMicInfo -> LinkMicPositionData。
     * 没有麦位数据时位置为 -1L。
     */
    public static LinkMicPositionData toLinkMicPositionData(OnLineMicInfo info) {
        if (info == null) return null;
        MicPositionInfo position = info.getMicPositionData();
        // An info without mic position data gives LinkMicLinkPos(-1L); otherwise it carries
        // MicPositionInfo's position.
        return new LinkMicPositionData(new LinkMicLinkPos(
                (position != null) ? position.getPosition() : -1L));
    }

    /**
     * MicPositionData -> OnLineMicInfo。
     * linkPosition 为空时 positionType 为 0、位置为 -1；时间字段固定为 0。
     */
    public static OnLineMicInfo toOnLineMicInfo(MicPositionData data) {
        if (data == null) return null;

        int posType = 0;
        int mode = -1;
        int modeAlt = -1;
        long timeMs = 0L;

        LinkPosition linkPos = data.linkPosition;
        // linkPos.position fills both mode and modeAlt, so positionType 1 with position 3 gives
        // MicPositionInfo(1, 3, 3, 0L, 0, null).
        if (linkPos != null) {
            posType = linkPos.positionType;
            mode = linkPos.position;
            modeAlt = linkPos.position;
        }

        MicPositionInfo micInfo = new MicPositionInfo(posType, mode, modeAlt,
                timeMs, 0, null);

        return new OnLineMicInfo(data.type, micInfo);
    }

    /**
     * DSLConfig -> LayoutDSLConfig；为空时 layoutId 为空串、sceneVersion 为 -1。
     */
    public static LayoutDSLConfig toLayoutDslConfig(DSLConfig dsl) {
        LayoutDSLConfig.Builder builder = new LayoutDSLConfig.Builder();
        // A null dsl and a null layoutId both map to "", so setLayoutId never receives null.
        String layoutId = (dsl != null && dsl.layoutId != null) ? dsl.layoutId : "";
        builder.setLayoutId(layoutId);
        // A present dsl's sceneVersion is copied as is, including 0; -1 appears only for a null
        // dsl.
        int sceneVer = (dsl != null) ? dsl.sceneVersion : -1;
        builder.setSceneVersion(sceneVer);
        return builder.build();
    }

    /**
     * LinkLayerMessage + ExtraDataWrapper -> CustomLinkMessage。
     */
    public static CustomLinkMessage toCustomMessage(LinkLayerMessage msg, ExtraDataWrapper extra) {
        // msg must be non-null; its bizContent is wrapped with a null second argument, and scene
        // and extra pass straight through.
        BizContentWrapper bizContent = new BizContentWrapper(msg.bizContent, null);
        return new CustomLinkMessage(msg.scene, bizContent, extra);
    }
}
