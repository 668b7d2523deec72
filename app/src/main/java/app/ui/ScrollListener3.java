/*
 * Callbacks for drag state and scroll position; ScrollNotifyingScrollView calls onScrolled with
 * the new vertical offset.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
public interface ScrollListener3 {
    void onDragStateChanged(boolean z);

    void onScrolled(NestedScrollView observableScrollView2, int i);
}
