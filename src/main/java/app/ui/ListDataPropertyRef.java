/*
 * Singleton property reference naming listData on EffectSubmitOptionState; get reads the state's
 * listData field directly rather than calling a getter.
 */
package app.ui;

public final class ListDataPropertyRef extends PropertyReference3 {
    public static final ListDataPropertyRef INSTANCE = new ListDataPropertyRef();

    public ListDataPropertyRef() {
        super(EffectSubmitOptionState.class, "listData", "getListData()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EffectSubmitOptionState) obj).listData;
    }
}
