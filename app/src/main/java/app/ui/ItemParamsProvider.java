package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

/**
 * Answers the item params that a list's reused assem is bound to now (the item it shows); the
 * callers cast them to the kind of item their list holds. An assem bound to none answers null.
 */
public final class ItemParamsProvider {
    private ItemParamsProvider() {
    }

    public static Object getItemParams(Object assem) {
        return assem instanceof ReusedUIAssem ? ((ReusedUIAssem<?>) assem).getStateValue() : null;
    }

    public static Object getParams(Object assem) {
        return getItemParams(assem);
    }

    public static Object provide(Object assem) {
        return getItemParams(assem);
    }

    public static Object getItem(Object assem) {
        return getItemParams(assem);
    }

    public static Object get(Object assem) {
        return getItemParams(assem);
    }

    public static Object paramsOf(Object assem) {
        return getItemParams(assem);
    }

    public static Object of(Object assem) {
        return getItemParams(assem);
    }

    public static Object resolveItemParams(Object assem) {
        return getItemParams(assem);
    }

    public static Object resolve(Object assem) {
        return getItemParams(assem);
    }

    public static Object from(Object assem) {
        return getItemParams(assem);
    }

    public static Object resolveParams(Object assem) {
        return getItemParams(assem);
    }

    public static Object itemParamsOf(Object assem) {
        return getItemParams(assem);
    }

    public static Object itemOf(Object assem) {
        return getItemParams(assem);
    }
}
