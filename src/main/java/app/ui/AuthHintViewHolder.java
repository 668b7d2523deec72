/*
 * Builds a RecyclerView row that shows an authentication hint title and subtitle. The constructor
 * chooses texts, margins and fonts from the hint type, the alternate flag and the signup view
 * model, and a caller-supplied title wins over the string resource whenever it is not null.
 * bindTitleAndSubtitle is the shared path for hint types that may hide the subtitle. When the
 * revamp page is shown, a one-shot MarginPreDrawListener rebalances the vertical margins after the
 * parents are measured. A/B settings are applied to the title last.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import p4.ViewTouchHelper;

public final class AuthHintViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_INDEX;
    public final View rootView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;

    static {
        INITIAL_INDEX = 0;
        new AuthHintViewHolderFactory();
    }

    public AuthHintViewHolder(View view, boolean isAlternate, AuthHintType authHintType, String title,
            String alternateTitle, SignupViewModel signupViewModel) {
        super(view);
        CharSequence titleText = title;
        // text starts as alternateTitle, so the alternate branches below only replace it when
        // alternateTitle is null.
        CharSequence text = alternateTitle;
        this.rootView = view;
        this.titleView = (TuxTextView) view.findViewById(R.id.title);
        this.subtitleView = (TuxTextView) view.findViewById(R.id.tu4);
        ViewTouchHelper.setEnabledState(this.titleView, true);
        // Dynamic-height hints get the caller's title or a fallback, 15-unit side padding and at
        // most two auto-sized lines. The subtitle is emptied and its margins are set to zero.
        if (authHintType == AuthHintType.DYNAMIC_HEIGHT) {
            if (isAlternate) {
                if (alternateTitle == null) {
                    text = view.getContext().getText(R.string.qgg);
                }
            } else if (title != null) {
                text = titleText;
            } else {
                text = view.getContext().getText(R.string.qgg);
            }
            this.titleView.setText(text);
            int pixels = DimensionUtils.toPixels(DpConverter.dp(15.0F));
            this.titleView.setPadding(pixels, 0, pixels, 0);
            ViewGroup.LayoutParams layoutParams = this.titleView.getLayoutParams();
            int topMargin;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
            } else {
                topMargin = 0;
            }
            // A top margin above the 15-unit pixel value is lowered to that value, while the
            // start, end and bottom margins are read back and kept. If that value is 30px, a 40px
            // top margin becomes 30px.
            if (topMargin > DimensionUtils.toPixels(DpConverter.dp(15.0F))) {
                ViewGroup.LayoutParams startParams = this.titleView.getLayoutParams();
                Integer marginStart = startParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) startParams).getMarginStart() : 0;
                Integer pixels2 = DimensionUtils.toPixels(DpConverter.dp(15.0F));
                ViewGroup.LayoutParams endParams = this.titleView.getLayoutParams();
                Integer marginEnd = endParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) endParams).getMarginEnd() : 0;
                ViewGroup.LayoutParams bottomParams = this.titleView.getLayoutParams();
                int bottomMargin;
                if (bottomParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomMargin = ((ViewGroup.MarginLayoutParams) bottomParams).bottomMargin;
                } else {
                    bottomMargin = 0;
                }
                MarginUtils.setMargins(this.titleView, marginStart, pixels2, marginEnd, bottomMargin, false, 16);
            }
            this.titleView.setMaxLines(2);
            TextViewUtils.setAutoSize(this.titleView, 12, 63, 1, 1);
            MarginUtils.setMargins(this.subtitleView, 0, 0, 0, 0, false, 16);
            this.subtitleView.setText("");
            TextViewUtils.setAutoSize(this.subtitleView, 10, 13, 1, 2);
        } else if (authHintType == AuthHintType.ACTIVE_SHOOTER_HEADER) {
            CharSequence headerText;
            if (isAlternate) {
                headerText = view.getContext().getText(R.string.qgb);
            } else {
                headerText = view.getContext().getText(R.string.qga);
            }
            // With the login experiment on, only the header title is bound, so
            // bindTitleAndSubtitle hides the subtitle. Otherwise a fixed subtitle resource is
            // shown.
            if (LoginExperiment.isEnabled()) {
                // getText returns a CharSequence, and anything that is not a plain String, such as
                // styled text, reaches bindTitleAndSubtitle as null.
                bindTitleAndSubtitle(this.titleView, this.subtitleView,
                        headerText instanceof String ? (String) headerText : null, null);
            } else {
                String headerTitle = headerText instanceof String ? (String) headerText : null;
                CharSequence subtitleText = view.getContext().getText(R.string.qg_);
                bindTitleAndSubtitle(this.titleView, this.subtitleView, headerTitle,
                        subtitleText instanceof String ? (String) subtitleText : null);
            }
        } else if (isAlternate && authHintType == AuthHintType.TRIAL_EXPIRES) {
            // Only the alternate trial-expires hint gets its own texts. The non-alternate one
            // falls through to the generic default branch at the end.
            this.titleView.setText(view.getContext().getText(R.string.apm));
            this.subtitleView.setText(view.getContext().getText(R.string.apn));
        } else if (authHintType == AuthHintType.INCREASE_1P_SIGNUP) {
            // The title is chosen the same way as in the generic branches, but it goes through
            // bindTitleAndSubtitle with no subtitle, which hides the subtitle and gives the title
            // standalone margins.
            if (isAlternate) {
                if (alternateTitle == null) {
                    text = view.getContext().getText(R.string.faz);
                }
            } else if (title != null) {
                text = titleText;
            } else {
                text = view.getContext().getText(R.string.f_v);
            }
            bindTitleAndSubtitle(this.titleView, this.subtitleView, text instanceof String ? (String) text : null, null);
        } else if (isAlternate) {
            // In the generic alternate case only the title changes, and the subtitle keeps
            // whatever the layout defines.
            this.titleView.setText(alternateTitle == null ? view.getContext().getText(R.string.faz) : text);
        } else {
            // In the generic default case the title is the caller's title or a fallback, and the
            // subtitle is a fixed resource.
            this.titleView.setText(title == null ? view.getContext().getText(R.string.f_v) : titleText);
            this.subtitleView.setText(view.getContext().getText(R.string.f_s));
        }
        this.titleView.setOnLongClickListener(new TitleLongClickListener(this, 0));
        // Revamp pages switch both views to other fonts. Margin balancing is deferred to a
        // pre-draw pass because the parent heights are not yet measured while the holder is built.
        if (signupViewModel.isRevampPageShown()) {
            this.titleView.setTuxFont(123);
            this.subtitleView.setTuxFont(61);
            // The listener holds a reference to itself so it can unregister after the first pass.
            ValueBox<ViewTreeObserver.OnPreDrawListener> listenerRef = new ValueBox<>();
            listenerRef.element = new MarginPreDrawListener(this, listenerRef);
            ViewUtils.addOnPreDrawListener(view.getViewTreeObserver(), listenerRef.element);
        }
        // Runs last, so the test settings see the title after every branch above has configured
        // it.
        AbTestManager.INSTANCE.getManager().getSettings().applyTo(this.titleView, isAlternate);
    }

    /**
     * Sets the title. A null subtitle makes the title a standalone block: it gets the dimen-based
     * side margins, 36-unit top and bottom margins and another font, and the subtitle is set to
     * GONE. A non-null subtitle only has its text set, and its visibility and margins stay as they
     * are.
     */
    public final void bindTitleAndSubtitle(TuxTextView titleTextView, TuxTextView subtitleTextView, String title,
            String subtitle) {
        titleTextView.setText(title);
        if (subtitle == null) {
            int horizontalMargin = this.rootView.getContext().getResources().getDimensionPixelSize(R.dimen.ha);
            MarginUtils.setMargins(titleTextView, horizontalMargin, DimensionUtils.toPixels(DpConverter.dp(36)),
                    horizontalMargin, DimensionUtils.toPixels(DpConverter.dp(36)), false, 16);
            titleTextView.setTuxFont(123);
            ViewUtils.setVisibility(subtitleTextView, 8);
            return;
        }
        subtitleTextView.setText(subtitle);
    }
}
