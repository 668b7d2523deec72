/*
 * Lazy value whose computation looks up IRealtimeFeedbackService through ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import realtimefeedback.IRealtimeFeedbackService;

public final class RealtimeFeedbackSupplier extends LazyValue {

    @Override
    public Object compute() {
        return ServiceManager.get().getService(IRealtimeFeedbackService.class);
    }
}
