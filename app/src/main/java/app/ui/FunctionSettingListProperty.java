/*
 * A Kotlin property reference to BulletinState's functionSettingList that other code can pass
 * around as a value; the shared INSTANCE saves building a new one per use.
 */
package app.ui;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FunctionSettingListProperty extends PropertyReference1Impl {
    public static final FunctionSettingListProperty INSTANCE = new FunctionSettingListProperty();

    public FunctionSettingListProperty() {
        // The arguments are the owning class, the property name, the JVM descriptor of its getter
        // (no arguments, returns java.util.List) and flags 0.
        super(BulletinState.class, "functionSettingList", "getFunctionSettingList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a null argument throws NullPointerException and an object of
        // another type throws ClassCastException.
        return ((BulletinState) obj).functionSettingList;
    }
}
