/*
 * Page lifecycle listener that acts only on page errors, passing null to LIZ on the owner's
 * loadJob when one exists; attach and start do nothing.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class MixPageJobListener implements MixPageLifecycleListener {

    public final MixPageController owner;

    public MixPageJobListener(MixPageController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageAttached(SearchTraceStats stats, SearchResultState3 state) {
    }

    @Override
    public final void onPageError(SearchTraceStats stats, ErrorInfo5 error) {
        JobSupport job = this.owner.loadJob;
        if (job != null) {
            job.LIZ(null);
        }
    }

    @Override
    public final void onStart() {
    }
}
