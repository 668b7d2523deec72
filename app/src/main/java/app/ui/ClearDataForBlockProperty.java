/*
 * Kotlin property reference to ProfileState3.clearDataForBlock: the constructor records owner,
 * name and getter descriptor; get casts the argument to ProfileState3 and reads the field
 * directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearDataForBlockProperty extends PropertyReference1Impl {

    public static final ClearDataForBlockProperty INSTANCE = new ClearDataForBlockProperty();

    public ClearDataForBlockProperty() {
        super(ProfileState3.class, "clearDataForBlock", "getClearDataForBlock()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).clearDataForBlock;
    }
}
