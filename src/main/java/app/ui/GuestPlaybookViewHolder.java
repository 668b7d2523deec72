/*
 * Binds a PlaybookAutoSwitchData row to one text widget that reads as a fixed label, a space and a
 * status phrase. Only the status phrase is styled, colored and clickable, and which phrase is
 * shown depends on whether auto run is enabled for the row's setting.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestPlaybookViewHolder extends EoyBaseViewHolder<PlaybookAutoSwitchData> {
    public final Function1<Integer, Unit> listener;
    public final ScalableTextView2 widget;

    public GuestPlaybookViewHolder(View view, Function1<? super Integer, Unit> function1) {
        super(view);
        this.listener = (Function1<Integer, Unit>) function1;
        this.widget = (ScalableTextView2) view.findViewById(R.id.q4s);
    }

    @Override
    public final void bind(int i, Object obj) {
        PlaybookAutoSwitchData playbookAutoSwitchData = (PlaybookAutoSwitchData) obj;
        int i2 = playbookAutoSwitchData.setting;
        String stringResource = DisplayUtils3.getStringResource(R.string.wt9);
        String stringResource2 = DisplayUtils3.getStringResource(R.string.wt_);
        // The wt_ string is kept when auto run is enabled for this setting; otherwise wta replaces
        // it.
        if (!PlaybookUtilKt.isAutoRunEnabled(true, i2)) {
            stringResource2 = DisplayUtils3.getStringResource(R.string.wta);
        }
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stringResource).append(' ').append(stringResource2));
        ScalableTextView2 scalableTextView2 = this.widget;
        SpannableString spannableString = new SpannableString(build);
        // The span range skips the label and the space; for example, a 5-character label and a
        // 3-character phrase give a 9-character string with spans covering 6 to 9.
        int length = stringResource.length() + 1;
        int length2 = stringResource2.length() + length;
        Context context = this.itemView.getContext();
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.a7b);
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
            // not take on the span. A failing setSpan drops only that one span and the text is
            // still set.
            spannableString.setSpan(textAppearanceSpan, length, length2, 33);
        } catch (Throwable unused) {
        }
        Context context2 = this.itemView.getContext();
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.esf, context2);
        // If the theme attribute does not resolve, the color falls back to 0, which is fully
        // transparent.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveAttr != null ? resolveAttr.intValue() : 0);
        try {
            spannableString.setSpan(foregroundColorSpan, length, length2, 33);
        } catch (Throwable unused2) {
        }
        // The clickable span receives this holder and the bound data, and it covers the same range
        // as the style spans.
        ClickableLinkSpan7 clickableLinkSpan7 = new ClickableLinkSpan7(this, playbookAutoSwitchData, 1);
        try {
            spannableString.setSpan(clickableLinkSpan7, length, length2, 33);
        } catch (Throwable unused3) {
        }
        scalableTextView2.setText(spannableString);
        // LinkMovementMethod is needed for the clickable span to receive taps, and highlight color
        // 0 removes the tint shown on press.
        this.widget.setMovementMethod(LinkMovementMethod.getInstance());
        this.widget.setHighlightColor(0);
    }
}
