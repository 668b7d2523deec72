/*
 * Singleton property reference whose get casts its argument to OcrViewState and reads detailCode,
 * a nullable Integer.
 */
package app.ui;

public final class DetailCodeAccessor extends PropertyReference3 {

    public static final DetailCodeAccessor INSTANCE = new DetailCodeAccessor();

    public DetailCodeAccessor() {
        super(OcrViewState.class, "detailCode", "getDetailCode()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {

        return ((OcrViewState) obj).detailCode;
    }
}
