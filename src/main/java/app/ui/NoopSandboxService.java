/*
 * A sandbox service that never intercepts an intent and never changes one.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.api.ISandboxService;

public final class NoopSandboxService implements ISandboxService {
    @Override // com.ss.android.ugc.aweme.api.ISandboxService
    public final boolean needInterceptBySandbox(Intent intent, int i) {
        // Returns false for every intent and code, null included.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.api.ISandboxService
    public final void appendDataFlowId(Intent intent, int i) {
    }
}
