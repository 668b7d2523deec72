/*
 * Click handler for an incentive share text link. It opens the link's target through LinkOpener
 * and, when asked to, logs a click event with the link's id and group.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.touchpoint.api.model.IncentiveShareTextLink;

import java.util.LinkedHashMap;

public final class IncentiveShareClickListener implements View.OnClickListener {
    public final Context context;
    public final IncentiveShareTextLink link;
    public final String scene;
    public final boolean shouldLog;

    public IncentiveShareClickListener(Context context, IncentiveShareTextLink link, String scene, boolean shouldLog) {
        this.context = context;
        this.link = link;
        this.scene = scene;
        this.shouldLog = shouldLog;
    }

    @Override
    public final void onClick(View view) {
        LinkOpener opener = LinkOpener.instance;
        Context ctx = context;
        Integer tabId = link.id;
        // A null jump link is passed on as an empty string.
        String jumpLink = link.jumpLink != null ? link.jumpLink : "";
        LinkOpener.open(opener, ctx, tabId, jumpLink, link.LIZIZ, false, link.LJ, null, scene, 64);
        // IncentiveShareTextLinkHandler.bindLink sets shouldLog to true only when the link's LIZIZ
        // string is non-empty. Clicks are therefore logged for exactly the links whose show events
        // are logged.
        if (shouldLog) {
            ActionLogger4.logClickEvent(link.id, new LinkedHashMap(), link.groupId, null, null);
        }
    }
}
