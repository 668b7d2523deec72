/*
 * Singleton property reference named dataSource on DataSourceHost. Its get casts its argument and
 * returns that host's dataSourceEvent field.
 */
package app.ui;

public final class DataSourceEventProperty extends PropertyReference {
    public static final DataSourceEventProperty INSTANCE = new DataSourceEventProperty();

    public DataSourceEventProperty() {
        super(DataSourceHost.class, "dataSource", "getDataSource()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataSourceHost) obj).dataSourceEvent;
    }
}
