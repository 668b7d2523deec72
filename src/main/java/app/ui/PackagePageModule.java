/*
 * DataSource2 implementation whose only field is a no-op EmptyUnitLambda10 created at
 * construction.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class PackagePageModule implements DataSource2 {

    public final EmptyUnitLambda10 lambda;

    public PackagePageModule() {
        new LinkedHashMap<>();
        new PackagePageStatus(0);
        this.lambda = new EmptyUnitLambda10();
    }
}
