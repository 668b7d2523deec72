/*
 * Holds the text view, icon and click handler for one meta info row; info starts as a MetaInfoData
 * built from two empty strings.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class MetaInfoViewHolder {
    public MetaInfoData info = new MetaInfoData("", "");

    public TuxTextView textView;
    public TuxIconView icon;
    public MetaInfoClickHandler clickHandler;

    public MetaInfoViewHolder() {
    }
}
