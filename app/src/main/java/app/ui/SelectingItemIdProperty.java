/*
 * Exposes TakoNovelChoiceState's selectingItemId, whose descriptor declares a String result,
 * through one shared PropertyReference1Impl instance that delegates get to that getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectingItemIdProperty extends PropertyReference1Impl {
    public static final SelectingItemIdProperty instance = new SelectingItemIdProperty();

    public SelectingItemIdProperty() {
        super(TakoNovelChoiceState.class, "selectingItemId", "getSelectingItemId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoNovelChoiceState) obj).getSelectingItemId();
    }
}
