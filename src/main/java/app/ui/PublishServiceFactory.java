/*
 * A no-argument function that returns a new ToolsService from every invoke(), with no caching
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PublishServiceFactory extends
                                      FunctionReference0Impl implements Function0 {
    public PublishServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ToolsService();
    }
}
