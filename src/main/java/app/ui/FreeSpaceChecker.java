/*
 * Reports, as a Boolean, whether more than 2,048,000,000 bytes of storage are available, for use
 * as a lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FreeSpaceChecker extends LambdaBase implements Function0 {
    public FreeSpaceChecker() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(StorageInfoProvider.getAvailableBytes() > 2048000000L);
    }
}
