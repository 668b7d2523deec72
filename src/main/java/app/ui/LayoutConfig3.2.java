/*
 * Slot factory that pairs a content provider with a layout resource id; createSlot returns the
 * same provider on every call, and layoutId is only stored for readers of the field.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUIContentAssem;

public final class LayoutConfig3<RECEIVER extends PagingMarker, T> implements SlotFactory2<RECEIVER, T> {

    public final AssemHost<? extends ReusedSkeletonUIContentAssem<RECEIVER, T>> contentProvider;
    public final int layoutId;

    public LayoutConfig3(KClassRef2 bVar, int i) {
        this.contentProvider = bVar;
        this.layoutId = i;
    }

    @Override
    public final AssemHost<? extends ReusedSkeletonUIContentAssem<RECEIVER, T>> createSlot() {
        return contentProvider;
    }
}
