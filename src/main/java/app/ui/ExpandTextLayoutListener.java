/*
 * Global layout callback that decides whether a privilege description needs an expand control. On
 * each layout pass it calls the holder's expandTextIfNeed with the current text from the shared
 * box. Once the expand button has a measured width, it unregisters itself from the text view's
 * observer and reports the removal to ListenerRemovalHook.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ExpandTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PrivilegeDetailViewHolder holder;
    public final ValueBox<String> description;

    public ExpandTextLayoutListener(
            PrivilegeDetailViewHolder holder,
            ValueBox<String> description
    ) {
        this.holder = holder;
        this.description = description;
    }

    @Override
    public void onGlobalLayout() {
                final ScalableTextView2 textView = holder.descriptionView;
                PrivilegeDetailViewHolder holder1 = holder;
                ValueBox<String> description1 = description;

                // 展开按钮完成布局后移除监听
                if (holder1.expandButton.getWidth() > 0) {
                    ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                        ListenerRemovalHook.onListenerRemoved(
                                viewTreeObserver,
                                this,
                                ViewTreeObserver.OnGlobalLayoutListener.class
                        );
                    }
                }
                // This also runs on the pass that removes the listener, so the measured button
                // width is taken into account once.
                holder1.expandTextIfNeed(textView, description1.element);
    }
}
