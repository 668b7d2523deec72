/*
 * Implements PanelItem as an inert placeholder whose key and label are both fake. It reports
 * itself visible, not hidden and available, yet shouldShow is false. It declines every share
 * check, draws no icon and ignores every state and lifecycle callback. It has no fields, so every
 * instance behaves the same.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class FakePanelItem implements PanelItem {
    public FakePanelItem() {
    }

    @Override
    public final float getWidthRatio() {
        return 0.34f;
    }

    /**
     * Not hidden and visible, yet shouldShow below returns false, so code that checks shouldShow
     * still skips this item.
     */
    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getPriority() {
        return 101;
    }

    @Override
    public final int getBadgeCount() {
        return 0;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public final boolean isAvailable(Context context) {
        return true;
    }

    /**
     * Clears the icon by setting a null drawable, which removes any image left on a reused view
     * from an earlier binding.
     */
    @Override
    public final void bindIcon(ChannelIconView chain, boolean z) {
        chain.getContext();
        chain.setImageDrawable(null);
    }

    /**
     * This and every other share check below return false, so the item never accepts a share
     * request.
     */
    @Override
    public final boolean canHandle(ShareInfoBase shareInfoBase, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    @Override
    public final boolean canOpen(LinkShareTarget linkShareTarget, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    @Override
    public final boolean canClose(ShareInfoWithType shareInfoWithType, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    @Override
    public final boolean canSwipe(FileShareTarget fileShareTarget, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    @Override
    public final boolean canProcess(ShareContext6 shareContext6, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    /**
     * State changes, view updates, detach and reset are all no-ops, since the item holds no state
     * to change.
     */
    @Override
    public final void onStateChanged(int i) {
    }

    /**
     * No drawable is built; callers get null.
     */
    @Override
    public final Drawable createDrawable(Context context, boolean z) {
        return null;
    }

    @Override
    public final boolean shouldShow(Context context, ShareContext6 shareContext) {
        return false;
    }

    @Override
    public final void updateView(View view, boolean z) {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Key and label are both the literal fake.
     */
    @Override
    public final String key() {
        return "fake";
    }

    @Override
    public final String label() {
        return "fake";
    }
}
