/*
 * Builds a ttk_search_sug_request_monitor event for the outcome of one suggestion request: ret 0
 * plus the given reason on failure, or ret 1 plus "success" on success.
 */
package app.ui;

public final class SugRequestMonitor extends BaseEventObject<SugRequestMonitor> {
    public SugRequestMonitor() {
        super("ttk_search_sug_request_monitor");
    }

    public final void recordFailure(String reason) {
        // Skips both writes when gameplayOption already holds a ret key, so an outcome already
        // recorded is not overwritten.
        if (!this.gameplayOption.containsKey("ret")) {
            this.addParam("ret", "0");
            this.addParam("reason", reason);
        }
    }

    public final void recordSuccess() {
        if (!this.gameplayOption.containsKey("ret")) {
            this.addParam("ret", "1");
            this.addParam("reason", "success");
        }
    }
}
