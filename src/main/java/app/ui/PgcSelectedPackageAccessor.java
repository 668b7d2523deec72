/*
 * Shared property reference to selectedPackage on SubPackagePageState, whose getter signature
 * returns a kotlin Pair. get casts the receiver and reads the field.
 */
package app.ui;

public final class PgcSelectedPackageAccessor extends PropertyGetterReference {
    public static final PgcSelectedPackageAccessor INSTANCE = new PgcSelectedPackageAccessor();

    public PgcSelectedPackageAccessor() {
        super(SubPackagePageState.class, "selectedPackage", "getSelectedPackage()Lkotlin/Pair;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((SubPackagePageState) obj).selectedPackage;
    }
}
