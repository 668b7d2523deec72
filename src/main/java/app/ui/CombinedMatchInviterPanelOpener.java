/*
 * Records a panel token in the shared MultiCoHostSheetHelper.dialogMap under
 * match_combined_inviter_dialog, replacing any earlier token for that key, then logs the whole map
 * and the token under the MultiCoHostSheetHelper tag.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CombinedMatchInviterPanelOpener implements PanelOpener {
    public static final CombinedMatchInviterPanelOpener instance = new CombinedMatchInviterPanelOpener();

    @Override // app.ui.PanelOpener
    public final void accept(long token) {
        ConcurrentHashMap<String, Long> dialogMap = MultiCoHostSheetHelper.dialogMap;
        dialogMap.put("match_combined_inviter_dialog", Long.valueOf(token));
        Logger26.log("MultiCoHostSheetHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openCombinedMatchInviterPanel dialogMap = ").append(dialogMap).append(" token = ").append(token)));
    }
}
