/*
 * A singleton Kotlin property reference that exposes
 * FeedRightBottomEntranceState.remoteViewMarginBottom, described by the int getter signature, to
 * code that takes a KProperty1.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoteViewMarginBottomAccessor extends PropertyReference1Impl {
    public static final RemoteViewMarginBottomAccessor INSTANCE = new RemoteViewMarginBottomAccessor();

    public RemoteViewMarginBottomAccessor() {
        super(FeedRightBottomEntranceState.class, "remoteViewMarginBottom", "getRemoteViewMarginBottom()I", 0);
    }

    /**
     * Returns the int field boxed as an Integer. A receiver of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).remoteViewMarginBottom;
    }
}
