/*
 * Records a panel token in the shared MultiCoHostSheetHelper.dialogMap under
 * cohost_be_invited_panel, replacing any earlier token for that key, then logs the whole map and
 * the token under the MultiCoHostSheetHelper tag.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CoHostAppliedPanelOpener implements PanelOpener {
    public static final CoHostAppliedPanelOpener instance = new CoHostAppliedPanelOpener();

    @Override // app.ui.PanelOpener
    public final void accept(long token) {
        ConcurrentHashMap<String, Long> dialogMap = MultiCoHostSheetHelper.dialogMap;
        dialogMap.put("cohost_be_invited_panel", Long.valueOf(token));
        Logger26.log("MultiCoHostSheetHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openCoHostAppliedPanel dialogMap = ").append(dialogMap).append(" token = ").append(token)));
    }
}
