/*
 * Property reference that reads the applyStateInfo field, a Kotlin Pair, from a
 * MultiTopLiveDistributeState; INSTANCE is the shared reference.
 */
package app.ui;

public final class ApplyStateInfoProperty extends PropertyAccessor {
    public static final ApplyStateInfoProperty INSTANCE = new ApplyStateInfoProperty();

    public ApplyStateInfoProperty() {
        super(MultiTopLiveDistributeState.class, "applyStateInfo", "getApplyStateInfo()Lkotlin/Pair;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiTopLiveDistributeState) obj).applyStateInfo;
    }
}
