package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: an icon, a title over a subtitle, a check box at the end, and a separator line
 * under the row where it is asked for.
 */
public class CellView extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CheckBox checkBox;
    public final View separator;

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        subtitleView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(subtitleView);
        checkBox = new CheckBox(context);
        row.addView(iconView);
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(checkBox);
        addView(row);
        separator = new View(context);
        separator.setBackgroundColor(0x1F000000);
        separator.setVisibility(GONE);
        addView(separator, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public CellView(Context context) {
        this(context, null);
    }

    public void setIcon(IconDrawableBuilder icon) {
        iconView.setImageDrawable(icon != null ? icon.build(getContext()) : null);
        iconView.setVisibility(iconView.getDrawable() != null ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
    }

    public void setWithSeparator(boolean withSeparator) {
        separator.setVisibility(withSeparator ? VISIBLE : GONE);
    }

    /** Checks the box and enables the row as given. */
    public void setState(boolean checked, boolean enabled) {
        checkBox.setChecked(checked);
        checkBox.setEnabled(enabled);
        setEnabled(enabled);
    }
}
