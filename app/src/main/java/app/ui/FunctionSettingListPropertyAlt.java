/*
 * Another property reference to BulletinState's functionSettingList, behaving the same as
 * FunctionSettingListProperty and shared through INSTANCE.
 */
package app.ui;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FunctionSettingListPropertyAlt extends PropertyReference1Impl {
    public static final FunctionSettingListPropertyAlt INSTANCE = new FunctionSettingListPropertyAlt();

    public FunctionSettingListPropertyAlt() {
        // Owner class, property name, getter descriptor returning java.util.List, and flags 0.
        super(BulletinState.class, "functionSettingList", "getFunctionSettingList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, so the cast fails fast on a wrong type.
        return ((BulletinState) obj).functionSettingList;
    }
}
