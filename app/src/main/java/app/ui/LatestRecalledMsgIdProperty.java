/*
 * Gives a property reference to latestRecalledMsgId on RecallMsgUiState; get casts its argument
 * and returns that public long field, boxed as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LatestRecalledMsgIdProperty extends PropertyReference1Impl {
    public static final LatestRecalledMsgIdProperty instance = new LatestRecalledMsgIdProperty();

    public LatestRecalledMsgIdProperty() {
        super(RecallMsgUiState.class, "latestRecalledMsgId", "getLatestRecalledMsgId()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RecallMsgUiState) obj).latestRecalledMsgId;
    }
}
