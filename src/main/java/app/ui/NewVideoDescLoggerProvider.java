/*
 * Creates a new DescLogChannel tagged "NewVideoDescDelegate" on every invoke, so callers that want
 * one channel must keep the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewVideoDescLoggerProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new DescLogChannel("NewVideoDescDelegate");
    }
    public NewVideoDescLoggerProvider() {
        super(0);
    }
}
