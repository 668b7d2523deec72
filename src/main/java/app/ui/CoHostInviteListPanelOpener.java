/*
 * Records a panel token in the shared MultiCoHostSheetHelper.dialogMap under cohost_invite_list,
 * replacing any earlier token for that key, then logs the whole map and the token under the
 * MultiCoHostSheetHelper tag.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CoHostInviteListPanelOpener implements PanelOpener {
    public static final CoHostInviteListPanelOpener instance = new CoHostInviteListPanelOpener();

    @Override // app.ui.PanelOpener
    public final void accept(long token) {
        ConcurrentHashMap<String, Long> dialogMap = MultiCoHostSheetHelper.dialogMap;
        dialogMap.put("cohost_invite_list", Long.valueOf(token));
        Logger26.log("MultiCoHostSheetHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openInviteListPanel dialogMap = ").append(dialogMap).append(" token = ").append(token)));
    }
}
