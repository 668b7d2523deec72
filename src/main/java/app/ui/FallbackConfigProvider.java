/*
 * Function0 whose invoke returns the current value of FeedConfigParser.parserHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FallbackConfigProvider extends LambdaBase implements Function0 {
    public FallbackConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FeedConfigParser.parserHolder.getValue();
    }
}
