/*
 * Binds each VoucherUiState to one voucher row. l0 is the title TextView. l1 is the row holder, a
 * QueueViewHolder for type 0 and a KycHolder for type 1, and it supplies the icons, end drawables
 * and Context. l2 is the description TextView, l3 the CheckSwitchView and l4 the
 * VoucherPanelPresenter. The description is built as text plus a space plus an optional clickable
 * icon placeholder, and it gets LinkMovementMethod so that clicks reach the ClickableSpan. Colors,
 * the end drawable and the switch's enabled state follow the disabled flag. The switch shows as
 * checked only when the voucher is selected and not disabled.
 */
package Y;

import app.ui.ClickableSpanWithPresenter;
import app.ui.CheckSwitchView;
import app.ui.DrawableSpan3;
import app.ui.DrawableUtils4;
import app.ui.KycHolder;
import app.ui.QueueViewHolder;
import app.ui.SpanGroup;
import app.ui.StringBuilderUtils;
import app.ui.ThemeAttributeResolver;
import app.ui.VoucherPanelPresenter;
import app.ui.VoucherUiState;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.tiktok.lite.R;

public class AObserverS23S0500000_30 implements Observer {
    // Selects which handler onChanged runs.
    public final int $t;
    /**
     * The title TextView; it receives the title text, the title color and the end drawable.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    public AObserverS23S0500000_30(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.$t = type;
        this.l0 = first;
        this.l1 = second;
        this.l2 = third;
        this.l3 = fourth;
        this.l4 = fifth;
    }

    /**
     * Handler for a QueueViewHolder row; the click span is built with 0 as its third argument.
     */
    public static final void onChanged$0(AObserverS23S0500000_30 observer, Object value) {
        VoucherUiState voucherUiState = (VoucherUiState) value;
        ((TextView) observer.l0).setText(voucherUiState.title);
        // A SpannableStringBuilder is used so that the icon and click spans can be attached to
        // part of the description.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StringBuilder prefixBuilder = StringBuilderUtils.obtain().append(voucherUiState.description);
        // Code point 32 is a space, which separates the description from the placeholder that
        // follows.
        prefixBuilder.appendCodePoint(32);
        String prefix = StringBuilderUtils.build(prefixBuilder);
        spannableStringBuilder.append((CharSequence) prefix);
        // The icon appears only when the holder has a detail icon and the state has detail;
        // otherwise the description is just the text and a trailing space.
        if (((QueueViewHolder) observer.l1).detailIcon != null && voucherUiState.hasDetail) {
            ClickableSpanWithPresenter clickableSpanWithPresenter = new ClickableSpanWithPresenter((VoucherPanelPresenter) observer.l4, (QueueViewHolder) observer.l1, 0);
            // The spans below need real characters to cover, and this literal provides them.
            spannableStringBuilder.append((CharSequence) "{voucherdetail}");
            SpanGroup spanGroup = new SpanGroup();
            spanGroup.add(new DrawableSpan3(((QueueViewHolder) observer.l1).detailIcon));
            spanGroup.add(clickableSpanWithPresenter);
            // The spans cover the 15-character placeholder appended after the prefix.
            spanGroup.start = prefix.length();
            // For example, the description "Save 10%" gives the prefix "Save 10% " of length 9, so
            // the spans cover 9 to 24.
            spanGroup.end = prefix.length() + 15;
            spanGroup.apply(spannableStringBuilder);
        }
        // A disabled row takes both colors from attr epo, uses the disabled end drawable and
        // disables the switch. The checked state set at the end is then always false.
        if (voucherUiState.disabled) {
            int titleColor = ThemeAttributeResolver.resolveColor(R.attr.epo, ((QueueViewHolder) observer.l1).itemView.getContext());
            int descriptionColor = ThemeAttributeResolver.resolveColor(R.attr.epo, ((QueueViewHolder) observer.l1).itemView.getContext());
            ((TextView) observer.l0).setTextColor(titleColor);
            ((TextView) observer.l2).setTextColor(descriptionColor);
            DrawableUtils4.setEndDrawable((TextView) observer.l0, ((QueueViewHolder) observer.l1).disabledEndDrawable);
            ((CheckSwitchView) observer.l3).setEnabled(false);
        } else {
            // An enabled row resolves the title from epn and the description from epw, so the two
            // can differ.
            int titleColor = ThemeAttributeResolver.resolveColor(R.attr.epn, ((QueueViewHolder) observer.l1).itemView.getContext());
            int descriptionColor = ThemeAttributeResolver.resolveColor(R.attr.epw, ((QueueViewHolder) observer.l1).itemView.getContext());
            ((TextView) observer.l0).setTextColor(titleColor);
            ((TextView) observer.l2).setTextColor(descriptionColor);
            DrawableUtils4.setEndDrawable((TextView) observer.l0, ((QueueViewHolder) observer.l1).enabledEndDrawable);
            ((CheckSwitchView) observer.l3).setEnabled(true);
        }
        ((TextView) observer.l2).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) observer.l2).setText(spannableStringBuilder);
        ((CheckSwitchView) observer.l3).setChecked(voucherUiState.selected && !voucherUiState.disabled);
    }

    /**
     * Same steps as onChanged$0 for a KycHolder row, except that the click span is built with 1 as
     * its third argument.
     */
    public static final void onChanged$1(AObserverS23S0500000_30 observer, Object value) {
        VoucherUiState voucherUiState = (VoucherUiState) value;
        ((TextView) observer.l0).setText(voucherUiState.title);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StringBuilder prefixBuilder = StringBuilderUtils.obtain().append(voucherUiState.description);
        prefixBuilder.appendCodePoint(32);
        String prefix = StringBuilderUtils.build(prefixBuilder);
        spannableStringBuilder.append((CharSequence) prefix);
        if (((KycHolder) observer.l1).detailIcon != null && voucherUiState.hasDetail) {
            ClickableSpanWithPresenter clickableSpanWithPresenter = new ClickableSpanWithPresenter((VoucherPanelPresenter) observer.l4, (KycHolder) observer.l1, 1);
            spannableStringBuilder.append((CharSequence) "{voucherdetail}");
            SpanGroup spanGroup = new SpanGroup();
            spanGroup.add(new DrawableSpan3(((KycHolder) observer.l1).detailIcon));
            spanGroup.add(clickableSpanWithPresenter);
            // The spans cover the 15-character placeholder appended after the prefix.
            spanGroup.start = prefix.length();
            // The same 15-character range as in onChanged$0, placed after this row's prefix.
            spanGroup.end = prefix.length() + 15;
            spanGroup.apply(spannableStringBuilder);
        }
        if (voucherUiState.disabled) {
            int titleColor = ThemeAttributeResolver.resolveColor(R.attr.epo, ((KycHolder) observer.l1).itemView.getContext());
            int descriptionColor = ThemeAttributeResolver.resolveColor(R.attr.epo, ((KycHolder) observer.l1).itemView.getContext());
            ((TextView) observer.l0).setTextColor(titleColor);
            ((TextView) observer.l2).setTextColor(descriptionColor);
            DrawableUtils4.setEndDrawable((TextView) observer.l0, ((KycHolder) observer.l1).disabledEndDrawable);
            ((CheckSwitchView) observer.l3).setEnabled(false);
        } else {
            int titleColor = ThemeAttributeResolver.resolveColor(R.attr.epn, ((KycHolder) observer.l1).itemView.getContext());
            int descriptionColor = ThemeAttributeResolver.resolveColor(R.attr.epw, ((KycHolder) observer.l1).itemView.getContext());
            ((TextView) observer.l0).setTextColor(titleColor);
            ((TextView) observer.l2).setTextColor(descriptionColor);
            DrawableUtils4.setEndDrawable((TextView) observer.l0, ((KycHolder) observer.l1).enabledEndDrawable);
            ((CheckSwitchView) observer.l3).setEnabled(true);
        }
        ((TextView) observer.l2).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) observer.l2).setText(spannableStringBuilder);
        ((CheckSwitchView) observer.l3).setChecked(voucherUiState.selected && !voucherUiState.disabled);
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, value);
                return;
            case 1:
                onChanged$1(this, value);
                return;
            // Type values other than 0 and 1 ignore the change.
            default:
                return;
        }
    }
}
