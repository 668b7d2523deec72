/*
 * Singleton property reference whose get casts its argument to PlayerConfig6 and returns
 * backPressEvent. The constructor passes that property's owner class, name and getter signature.
 */
package app.ui;

public final class BackPressEventProperty extends PropertyAccessor {
    public static final BackPressEventProperty INSTANCE = new BackPressEventProperty();

    @Override
    public final Object get(Object config) {
        return ((PlayerConfig6) config).backPressEvent;
    }

    public BackPressEventProperty() {
        super(PlayerConfig6.class, "backPressEvent", "getBackPressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
