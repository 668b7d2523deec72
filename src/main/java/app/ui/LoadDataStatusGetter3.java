/*
 * Singleton property reference that reads loadDataStatus from a ShopMallMixState. get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

// property reference to ShopMallMixState.loadDataStatus
public final class LoadDataStatusGetter3 extends PropertyReference3 {
    public static final LoadDataStatusGetter3 INSTANCE = new LoadDataStatusGetter3();

    public LoadDataStatusGetter3() {
        super(ShopMallMixState.class, "loadDataStatus", "getLoadDataStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ShopMallMixState) obj).loadDataStatus;
    }
}
