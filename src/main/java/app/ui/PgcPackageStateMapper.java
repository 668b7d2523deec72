/*
 * Reducer that copies a SubPackagePageState with Boolean.FALSE and the captured PackagePageState2
 * as the first two values and the mask 0x1FC; the other values are null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PgcPackageStateMapper extends LambdaBase implements Function1 {
    public final PackagePageState2 payload;

    public PgcPackageStateMapper(PackagePageState2 payload) { super(1); this.payload = payload; }

    @Override public final Object invoke(Object o) {
        return SubPackagePageState.copy((SubPackagePageState) o, Boolean.FALSE, payload, null, null, null, null, null, 0x1FC);
    }
}
