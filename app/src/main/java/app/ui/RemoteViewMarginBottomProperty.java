/*
 * A shared Kotlin property reference object for
 * FeedRightBottomEntranceState.remoteViewMarginBottom. It lets generic state-observing code select
 * that margin.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoteViewMarginBottomProperty extends PropertyReference1Impl {
    public static final RemoteViewMarginBottomProperty INSTANCE = new RemoteViewMarginBottomProperty();

    public RemoteViewMarginBottomProperty() {
        super(FeedRightBottomEntranceState.class, "remoteViewMarginBottom", "getRemoteViewMarginBottom()I", 0);
    }

    /**
     * Casts the receiver, then returns the margin boxed as an Integer. Passing a different state
     * class throws ClassCastException.
     */
    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).remoteViewMarginBottom;
    }
}
