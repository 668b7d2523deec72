/*
 * Item callback for list diffing that reports every pair as different in both identity and
 * content; the flags argument is not used.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

public final class FeedDiffCallback extends DiffUtil.ItemCallback {
    public FeedDiffCallback(int flags) {
    }

    @Override
    public boolean areItemsTheSame(Object a, Object b) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(Object a, Object b) {
        return false;
    }
}
