package app.ui;

public final class ListLoadStateReference extends PropertyReferenceBase {
    public static final ListLoadStateReference INSTANCE = new ListLoadStateReference();

    public ListLoadStateReference() {
        super(WorkBenchCardListState.class, "listLoadState",
                "getListLoadState()Lcom/ss/android/ugc/aweme/inbox/workbench/viewmodel/WorkBenchListLoadStatus;", 0);
    }

    @Override
    public final Object get(Object o) {
        // The property is read through its getter. A null or non-WorkBenchCardListState argument
        // throws before anything is returned.
        return ((WorkBenchCardListState) o).getListLoadState();
    }
}
