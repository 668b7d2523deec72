/*
 * Singleton property reference named dataSource on DataSourceHost. Its get casts the argument and
 * returns the dataSourceEvent field, behaving the same as DataSourceEventProperty.
 */
package app.ui;

public final class DataSourceEventAltProperty extends PropertyReference {
    public static final DataSourceEventAltProperty INSTANCE = new DataSourceEventAltProperty();

    public DataSourceEventAltProperty() {
        super(DataSourceHost.class, "dataSource", "getDataSource()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataSourceHost) obj).dataSourceEvent;
    }
}
