/*
 * Supplies the IM user service on demand, looking it up through the IM service provider each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImUserServiceProvider extends LambdaBase implements Function0 {
    public ImUserServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IMServiceProvider.getIMService(false).getImUserService();
    }
}
