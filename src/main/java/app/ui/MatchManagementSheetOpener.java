/*
 * Records a panel token in the shared MultiCoHostSheetHelper.dialogMap under
 * match_management_panel_dialog, the key MatchManagementDialogOpener also writes, so the later
 * call's token replaces the earlier; then logs the map and token.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class MatchManagementSheetOpener implements PanelOpener {
    public static final MatchManagementSheetOpener instance = new MatchManagementSheetOpener();

    @Override // app.ui.PanelOpener
    public final void accept(long token) {
        ConcurrentHashMap<String, Long> dialogMap = MultiCoHostSheetHelper.dialogMap;
        dialogMap.put("match_management_panel_dialog", Long.valueOf(token));
        Logger26.log("MultiCoHostSheetHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openMatchManagementPanelSheet dialogMap = ").append(dialogMap).append(" token = ").append(token)));
    }
}
