package app.ui;

/**
 * Reference to TakoSettingsState.operationDataList. The signature string must match the getter's
 * List return type.
 */
public final class OperationDataListProperty extends PropertyReference3 {
    public static final OperationDataListProperty INSTANCE = new OperationDataListProperty();

    public OperationDataListProperty() {
        super(TakoSettingsState.class, "operationDataList", "getOperationDataList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((TakoSettingsState) target).operationDataList;
    }
}
