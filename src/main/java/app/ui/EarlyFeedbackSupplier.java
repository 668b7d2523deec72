/*
 * Lazy value whose computation returns the instance from EarlyFeedbackService.getInstance().
 */
package app.ui;

import com.ss.android.ugc.aweme.service.earlyfeedback.EarlyFeedbackService;

public final class EarlyFeedbackSupplier extends LazyValue {

    @Override
    public Object compute() {
        return EarlyFeedbackService.getInstance();
    }
}
