/*
 * A no-argument function returning a new ShortVideoService each time invoke() is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditServiceFactory extends
                                      FunctionReference0Impl implements Function0 {
    public EditServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ShortVideoService();
    }
}
