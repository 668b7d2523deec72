/*
 * Keeps one AutoCutAgentTaskApi reference, given at construction and never reassigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.component.network.AutoCutAgentTaskApi;

public final class AutoCutAgentTaskHolder {
    public final AutoCutAgentTaskApi api;

    public AutoCutAgentTaskHolder(AutoCutAgentTaskApi api) {
        this.api = api;
    }

}
