/*
 * Shared property reference to pgcUiData on SubPackagePageState, carrying its JVM getter
 * signature. get casts the receiver and returns the field.
 */
package app.ui;

public final class PgcUiDataAccessor extends PropertyGetterReference {
    public static final PgcUiDataAccessor INSTANCE = new PgcUiDataAccessor();

    public PgcUiDataAccessor() {
        super(SubPackagePageState.class, "pgcUiData", "getPgcUiData()Lcom/bytedance/android/livesdk/comp/api/pgcsubscription/model/packagepage/PGCUiData;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((SubPackagePageState) obj).pgcUiData;
    }
}
