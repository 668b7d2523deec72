/*
 * Zero-argument function that reads its reporter's kevaProvider at call time.
 * ContactCorruptionReporter wraps it in keva$delegate to reach its Keva repo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class KevaProviderLambda extends LambdaBase implements Function0 {
    public final ContactCorruptionReporter reporter;

    public KevaProviderLambda(ContactCorruptionReporter reporter) {
        super(0);
        this.reporter = reporter;
    }

    @Override
    public final Object invoke() {
        return reporter.kevaProvider.invoke();
    }
}
