/*
 * Zero-argument function returning the key-value repository named RealtimeFeedbackService, opened
 * by name each time it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealtimeFeedbackRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("RealtimeFeedbackService");
    }

    public RealtimeFeedbackRepoProvider() {
        super(0);
    }
}
