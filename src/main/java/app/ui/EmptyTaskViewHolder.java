/*
 * Wraps the placeholder text view of the empty task list as its item view, keeping the host and
 * page type it was built with.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyTaskViewHolder extends RecyclerView.ViewHolder {

    public final LiveCenterHost host;
    public final int pageType;

    public EmptyTaskViewHolder(ScalableTextView2 textView, LiveCenterHost liveCenterHost, int i) {
        super(textView);
        host = liveCenterHost;
        pageType = i;
    }
}
