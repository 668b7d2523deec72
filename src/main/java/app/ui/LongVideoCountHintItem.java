/*
 * A full-span, always-enabled grid cell that shows a pluralized message built from count, with the
 * count itself bolded, plus a close icon. onDisplayed binds the cell to an inflated view and picks
 * the text color, icon tint and background from a dark-mode flag. The close icon runs whatever
 * onClose holds at the moment of the tap. Several MediaCellItem hooks are empty, and the cell's
 * own click listener does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class LongVideoCountHintItem implements MediaCellItem {
    public final NoOpClickListener11 clickListener;
    public final int count;
    /**
     * Null until setOnClose is called; while it is null, tapping the close icon does nothing.
     */
    public Function0<Unit> onClose;

    @Override // app.ui.MediaCellItem
    public final void dynamicInitView(View view) {
    }

    @Override // app.ui.MediaCellItem
    public final boolean enable() {
        return true;
    }

    @Override // app.ui.MediaCellItem
    public final View getImageView() {
        return null;
    }

    @Override // app.ui.MediaCellItem
    public final int layoutRes() {
        return R.layout.dog;
    }

    @Override // app.ui.MediaCellItem
    public final boolean needFullSpan() {
        return true;
    }

    @Override // app.ui.MediaCellItem
    public final void onFirstScreenLoaded(int i) {
    }

    @Override // app.ui.MediaCellItem
    public final void onRecoverFromGray() {
    }

    @Override // app.ui.MediaCellItem
    public final void onSetGray() {
    }

    @Override // app.ui.MediaCellItem
    public final void setAlbumActivity(Activity activity) {
    }

    @Override // app.ui.MediaCellItem
    public final void setViewPosition(int i) {
    }

    public LongVideoCountHintItem(int i) {
        this.count = i;
        this.clickListener = NoOpClickListener11.INSTANCE;
    }

    @Override // app.ui.MediaCellItem
    public final boolean needGray() {
        return true;
    }

    @Override // app.ui.MediaCellItem
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final Function0<Unit> getOnClose() {
        return this.onClose;
    }

    public final void onDisplayed(View view, boolean z) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        // count chooses the plural form and also fills the format argument.
        String quantityString = textView.getContext().getResources().getQuantityString(R.plurals.k3, this.count, Integer.valueOf(this.count));
        SpannableString spannableString = new SpannableString(quantityString);
        // bold the count inside the text
        int start = a0.LJJIL(spannableString, String.valueOf(this.count), 0, false, 6);
        // end is one past the count text; for example, start 4 with count 12 gives end 6. It is
        // only used when start is not negative.
        int end = String.valueOf(this.count).length() + start;
        if (start >= 0) {
            StyleSpan styleSpan = new StyleSpan(1);
            try {
                // Any failure while setting the span is swallowed, and the text is left unbolded.
                spannableString.setSpan(styleSpan, start, end, 18);
            } catch (Throwable unused) {
            }
        }
        textView.setText(spannableString);
        if (z) {
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.e6, textView.getContext());
            // Falls back to -1 when the theme attribute resolves to null.
            textView.setTextColor(color != null ? color.intValue() : -1);
        } else {
            textView.setTextColor(-16777216);
        }
        TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.dp_);
        if (z) {
            tuxIconView.setTintColorRes(R.attr.e9);
        } else {
            tuxIconView.setTintColor(ColorProtector.parseColor("#52000000"));
        }
        // onClose is read when the icon is tapped, so a handler set after binding still takes
        // effect.
        ViewUtils5.setClickListener(tuxIconView, v -> {
            Function0<Unit> close = this.onClose;
            if (close != null) {
                close.invoke();
            }
        });
        View findViewById = view.findViewById(R.id.beq);
        Context context = findViewById.getContext();
        // The background drawable also follows the dark-mode flag.
        findViewById.setBackground(context.getDrawable(z ? R.drawable.aos : R.drawable.aot));
    }

    public final void setOnClose(Function0<Unit> function0) {
        this.onClose = function0;
    }
}
