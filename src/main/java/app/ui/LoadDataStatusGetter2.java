/*
 * Singleton property reference that reads loadDataStatus from a ShopMallMixState. get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

// property reference to ShopMallMixState.loadDataStatus
public final class LoadDataStatusGetter2 extends PropertyReference3 {
    public static final LoadDataStatusGetter2 INSTANCE = new LoadDataStatusGetter2();

    public LoadDataStatusGetter2() {
        super(ShopMallMixState.class, "loadDataStatus", "getLoadDataStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ShopMallMixState) obj).loadDataStatus;
    }
}
