/*
 * Gives a reflective property reference to expiredUuids on ReEditUiState; get casts its argument
 * to ReEditUiState and returns getExpiredUuids().
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExpiredUuidsProperty extends PropertyReference1Impl {
    public static final ExpiredUuidsProperty instance = new ExpiredUuidsProperty();

    public ExpiredUuidsProperty() {
        super(ReEditUiState.class, "expiredUuids", "getExpiredUuids()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReEditUiState) obj).getExpiredUuids();
    }
}
