/*
 * Singleton accessor that returns the dataType field of an IncentiveCommonState. An argument of
 * any other type fails the cast.
 */
package app.ui;

public final class DataTypeProperty extends PropertyAccessor {
    public static final DataTypeProperty INSTANCE = new DataTypeProperty();

    public final Object get(Object obj) {
        return ((IncentiveCommonState) obj).dataType;
    }

    public DataTypeProperty() {
        super(IncentiveCommonState.class, "dataType", "getDataType()Lcom/bytedance/touchpoint/core/invitecode/DataStateType;", 0);
    }
}
