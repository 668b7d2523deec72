/*
 * Reducer that copies a PackagePageState3, passing null for all seven values together with the
 * mask 0x1FF, so copy alone decides each field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyPackageStateMapper extends LambdaBase implements Function1 {
    public EmptyPackageStateMapper() { super(1); }

    @Override public final Object invoke(Object o) {
        return PackagePageState3.copy((PackagePageState3) o, null, null, null, null, null, null, null, 0x1FF);
    }
}
