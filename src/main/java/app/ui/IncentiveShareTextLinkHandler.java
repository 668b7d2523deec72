/*
 * Share panel bridge for the incentive share text link held as touch point item 40. checkMatch
 * accepts a context only when that item exists and the params mark operation type "1". bindLink
 * then shows a bubble for the item and hands its icon and text to one callback and a click
 * listener to the other. It logs a show event when the link's LIZIZ string is non-empty.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.touchpoint.api.model.IncentiveShareTextLink;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncentiveShareTextLinkHandler implements SharePanelBridge {
    public static final IncentiveShareTextLinkHandler INSTANCE = new IncentiveShareTextLinkHandler();

    @Override
    public final boolean checkMatch(String scene, String type, HashMap params, List extra) {
        boolean hasItem = TouchPointManager.getInstance().getItem(40) != null;
        boolean isIncentiveShareType = false;
        if (params != null) {
            String opType = (String) params.get("incentive_share_text_link_operation_type");
            // Only the exact string "1" counts; for example, "2" or a missing key gives false.
            isIncentiveShareType = opType != null && opType.equals("1");
        }
        return hasItem && isIncentiveShareType;
    }

    @Override
    public final void bindLink(Context context, String scene, List<String> extra,
            Function1<? super View.OnClickListener, Unit> onLinkReady,
            Function2<? super String, ? super String, Unit> onTextReady) {
        try {
            IncentiveShareTextLink link = (IncentiveShareTextLink) TouchPointManager.getInstance().getItem(40);
            if (link == null) {
                return;
            }

            BubbleHelper.showBubble(link.id, link.groupId);

            boolean hasLink = link.LIZIZ.length() > 0;
            String icon = link.icon != null ? link.icon : "";
            String text = link.text != null ? link.text : "";
            // The text callback runs before the listener callback, and a null icon or text is
            // passed as an empty string.
            onTextReady.invoke(icon, text);
            onLinkReady.invoke(new IncentiveShareClickListener(context, link, scene, hasLink));

            if (hasLink) {
                ActionLogger4.logShowEvent(link.id, new HashMap(), link.groupId, null, null, "");
            }
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }
}
