/*
 * Callback interface that reports an item string together with a boolean selection flag.
 */
package app.ui;

public interface DraftBoxItemListener {

    public abstract void onItemChecked(String item, boolean isSelected);
}
