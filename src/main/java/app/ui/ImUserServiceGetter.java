/*
 * Zero-argument function that returns the IM user service from
 * IMServiceProvider.getIMService(false) each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda to get IM user service
 */
public final class ImUserServiceGetter extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return IMServiceProvider.getIMService(false).getImUserService();
    }

    public ImUserServiceGetter() {
        super(0);
    }
}
