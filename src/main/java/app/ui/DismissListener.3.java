/*
 * Empty marker type; DismissableViewHolder casts it to EmojiPanelAdapterRef to reach the adapter.
 */
package app.ui;

public interface DismissListener {
}
