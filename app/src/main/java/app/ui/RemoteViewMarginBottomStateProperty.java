/*
 * A singleton Kotlin property reference that reads remoteViewMarginBottom from
 * TakoFeedRightBottomEntranceFixedState, not from FeedRightBottomEntranceState, under the int
 * getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoteViewMarginBottomStateProperty extends PropertyReference1Impl {
    public static final RemoteViewMarginBottomStateProperty INSTANCE = new RemoteViewMarginBottomStateProperty();

    public RemoteViewMarginBottomStateProperty() {
        super(TakoFeedRightBottomEntranceFixedState.class, "remoteViewMarginBottom", "getRemoteViewMarginBottom()I", 0);
    }

    /**
     * The receiver must be a TakoFeedRightBottomEntranceFixedState. Any other type, including
     * FeedRightBottomEntranceState, throws ClassCastException.
     */
    @Override
    public final Object get(Object o) {
        return ((TakoFeedRightBottomEntranceFixedState) o).remoteViewMarginBottom;
    }
}
