/*
 * Shared property reference to selectedPackage on SubPackagePageState, with a getter signature
 * returning a kotlin Pair. get casts the receiver and returns the field.
 */
package app.ui;

public final class PgcSelectedPackageRef extends PropertyGetterReference {
    public static final PgcSelectedPackageRef INSTANCE = new PgcSelectedPackageRef();

    public PgcSelectedPackageRef() {
        super(SubPackagePageState.class, "selectedPackage", "getSelectedPackage()Lkotlin/Pair;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((SubPackagePageState) obj).selectedPackage;
    }
}
