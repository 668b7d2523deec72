/*
 * Callback that receives a selected ReactionItem; implementations here either forward it or ignore
 * it.
 */
package app.ui;

public interface SelectListener {
    void onSelect(ReactionItem message);
}
