package app.ui;

/**
 * Getter for GroupAssemState.hiddenListState; returns the state object itself, not a copy.
 */
public final class HiddenListStateGetter extends PropertyReference {
    public static final HiddenListStateGetter INSTANCE = new HiddenListStateGetter();

    public HiddenListStateGetter() {
        super(GroupAssemState.class, "hiddenListState", "getHiddenListState()Lcom/ss/android/ugc/aweme/publicgroup/vm/HiddenListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupAssemState) obj).hiddenListState;
    }
}
