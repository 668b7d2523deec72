/*
 * A single shared IFoundationService whose start method returns immediately without doing
 * anything.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.foundation.IFoundationService;

public final class NoopFoundationService implements IFoundationService {
    public static final NoopFoundationService INSTANCE = new NoopFoundationService();

    @Override
    public final void start() {
    }
}
