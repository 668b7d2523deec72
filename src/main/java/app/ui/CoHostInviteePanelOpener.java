/*
 * Records a panel token in the shared MultiCoHostSheetHelper.dialogMap under
 * cohost_be_invited_panel, the key CoHostAppliedPanelOpener also writes, so whichever runs later
 * holds the entry; then logs the map and token.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CoHostInviteePanelOpener implements PanelOpener {
    public static final CoHostInviteePanelOpener instance = new CoHostInviteePanelOpener();

    @Override // app.ui.PanelOpener
    public final void accept(long token) {
        ConcurrentHashMap<String, Long> dialogMap = MultiCoHostSheetHelper.dialogMap;
        dialogMap.put("cohost_be_invited_panel", Long.valueOf(token));
        Logger26.log("MultiCoHostSheetHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openCoHostInviteePanel dialogMap = ").append(dialogMap).append(" token = ").append(token)));
    }
}
