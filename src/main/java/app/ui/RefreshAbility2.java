/*
 * Nimble refresh handler that formats the event's nodeId through the host and posts a
 * RefreshRunnable for that node id to the main thread.
 */
package app.ui;

import app.lambda.RefreshRunnable;

import java.util.Map;

/**
 * refresh：解析 nodeId 后在主线程执行刷新
 */
public final class RefreshAbility2 implements NimbleEventHandler {
    @Override
    public String getName() {
        return "refresh";
    }

    @Override
    public void handle(Map<String, ? extends Object> event, NimbleTemplateHost nimbleTemplateHost, Map<String, ? extends Object> payload, NimItemData nimItemData) {
        Object nodeId = event != null ? event.get("nodeId") : null;
        // Defaults to empty, so a missing, non-string or unformattable nodeId still posts a
        // refresh with an empty id.
        String nodeIdStr = "";
        if (nodeId instanceof String) {
            String node = (String) nodeId;
            String formatted = nimbleTemplateHost.formatText(node);
            if (formatted != null) {
                nodeIdStr = formatted;
            }
        }
        MainThreadPoster.runOnMainThread(new RefreshRunnable(nimbleTemplateHost, nodeIdStr, 6));
    }
}
