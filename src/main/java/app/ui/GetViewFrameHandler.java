/*
 * Bridge method that reports where an item, and optionally an element inside it, sit on screen.
 * When an item id is given, it resolves views through the host activity's anchor-view ability;
 * otherwise it uses the bridge context by element id. It then measures each found view and answers
 * with a map of dp frames. Failure answers use code 0. Success uses code 1, with key item_frame
 * and, when an element view exists, element_frame.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.GetAnchorViewAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetViewFrameHandler implements BridgeMethodHandler {
    public final MixMallViewFrameHandler owner;

    public GetViewFrameHandler(MixMallViewFrameHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(Map params, Map extra, BridgeCallback callback) {
        Object obj = extra.get("bridge_center_extra_bridge_center_context");
        // A missing entry and one of another type both count as no bridge context and end the call
        // with code 0.
        BridgeContext bridgeContext = obj instanceof BridgeContext ? (BridgeContext) obj : null;
        if (bridgeContext == null) {
            callback.onResult(0, "bridgeContext is null", null);
            return;
        }
        Object obj2 = params.get("tab_id");
        // Each parameter is kept only when it is a String; numbers or other types become null.
        String str = obj2 instanceof String ? (String) obj2 : null;
        Object obj3 = params.get("item_id");
        String str2 = obj3 instanceof String ? (String) obj3 : null;
        Object obj4 = params.get("element_id");
        String str3 = obj4 instanceof String ? (String) obj4 : null;
        // frame view of the item
        View view = null;
        // view of the element inside the item
        View view2 = null;
        if (str2 != null) {
            HostActivity hostActivity = this.owner.getContainer().getHost().hostActivity;
            // With no host activity or no registered ability, both views stay null, which ends the
            // call with the failure result.
            GetAnchorViewAbility ability = hostActivity != null ? AbilityRegistry.getAbility(AbilityScope.create(hostActivity, null), GetAnchorViewAbility.class, null) : null;
            QuadViews anchorViews = ability != null ? ability.getAnchorViews(str2, str3, str) : null;
            view = anchorViews != null ? anchorViews.frameView : null;
            if (anchorViews != null) {
                view2 = anchorViews.elementView;
            }
        } else if (StringUtils.isNotEmpty(str3)) {
            view2 = bridgeContext.findView(str3);
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("ecMixMallGetViewFrame, tabId=");
        sb.append(str);
        sb.append(", itemId=");
        sb.append(str2);
        sb.append(", elementId=");
        sb.append(str3);
        sb.append(", frameView=");
        sb.append(view);
        sb.append(", elementView=");
        sb.append(view2);
        StringBuilderUtils.release(sb);
        PerfLogger.isLogEnabled();
        if (view == null) {
            callback.onResult(0, "cannot find frameView or elementView", null);
            return;
        }
        // LinkedHashMap keeps keys in insertion order, so the answer's key order follows the order
        // of the put calls.
        HashMap hashMap = new LinkedHashMap();
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // All six values are pixel measures converted to dp with the owner's context; left and top
        // come straight from the on-screen location.
        HashMap hashMap2 = new LinkedHashMap();
        hashMap2.put("left", DisplayUtils.pxToDp(iArr[0], this.owner.getContext()));
        hashMap2.put("top", DisplayUtils.pxToDp(iArr[1], this.owner.getContext()));
        // Right and bottom are the gaps to the screen edges. On a 1080 px wide screen with x 100
        // and width 300, right is 1080 − 100 − 300 = 680 px before conversion to dp.
        hashMap2.put("right", DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(this.owner.getContext()) - iArr[0] - view.getWidth(), this.owner.getContext()));
        hashMap2.put("bottom", DisplayUtils.pxToDp(DisplayUtils.getScreenHeight(this.owner.getContext()) - iArr[1] - view.getHeight(), this.owner.getContext()));
        hashMap2.put("width", DisplayUtils.pxToDp(view.getWidth(), this.owner.getContext()));
        hashMap2.put("height", DisplayUtils.pxToDp(view.getHeight(), this.owner.getContext()));
        hashMap.put("item_frame", hashMap2);
        if (view2 != null) {
            MixMallViewFrameHandler mixMallViewFrameHandler = this.owner;
            int[] iArr2 = new int[2];
            view2.getLocationOnScreen(iArr2);
            HashMap hashMap3 = new LinkedHashMap();
            hashMap3.put("left", DisplayUtils.pxToDp(iArr2[0], mixMallViewFrameHandler.getContext()));
            hashMap3.put("top", DisplayUtils.pxToDp(iArr2[1], mixMallViewFrameHandler.getContext()));
            hashMap3.put("right", DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(mixMallViewFrameHandler.getContext()) - iArr2[0] - view2.getWidth(), mixMallViewFrameHandler.getContext()));
            hashMap3.put("bottom", DisplayUtils.pxToDp(DisplayUtils.getScreenHeight(mixMallViewFrameHandler.getContext()) - iArr2[1] - view2.getHeight(), mixMallViewFrameHandler.getContext()));
            hashMap3.put("width", DisplayUtils.pxToDp(view2.getWidth(), mixMallViewFrameHandler.getContext()));
            hashMap3.put("height", DisplayUtils.pxToDp(view2.getHeight(), mixMallViewFrameHandler.getContext()));
            hashMap.put("element_frame", hashMap3);
        }
        callback.onResult(1, "success", hashMap);
    }
}
