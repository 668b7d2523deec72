/*
 * The constructor inflates the layout into this frame and sets the background and minimum height.
 * Each child view is then reached through a getter that runs findViewById on first use and caches
 * the result in a public field. A setter replaces the cached view, so later getter calls return
 * the replacement without searching. setTitle and setBackgroundAlpha both go through these
 * getters. The title wrap accessors keep no state: the getter returns null and the setter discards
 * its argument.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

// Title bar of the in-app browser; its child views are looked up lazily from the inflated layout.
public final class BrowserTitleBar extends FrameLayout {
    /**
     * Cached child views; each stays null until its getter first runs, and stays null if the
     * layout has no view with that id.
     */
    public TuxTextView titleFromXml;
    public TitleButton rightMenuFromXml;
    public TitleButton closeCustomFromXml;
    public TitleButton closeAllWebpageFromXml;
    public TitleButton btnShareFromXml;
    public TitleButton reportAdsFromXml;
    public View bgBrowserTitleFromXml;

    public BrowserTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children are added directly to this frame, which
        // is what lets the findViewById calls in the getters find them.
        ViewUtils.inflate(ViewUtils.from(getContext()), R.layout.a_j, this, true);
        setBackgroundResource(R.drawable.at_);
        // The 52 dp value goes through both conversion helpers before it is used as the minimum
        // height.
        setMinimumHeight(DimenUtils.applyDimension(DpConverter.dpToPx(52)));
    }

    public final TitleWrap getTitleWrap() {
        // Always returns null, because setTitleWrap stores nothing.
        return null;
    }

    public final void setTitleWrap(TitleWrap titleWrap) {
    }

    public final void setTitle(CharSequence charSequence) {
        // If the layout has no view with the title id, the getter returns null and this call
        // throws NullPointerException.
        getTitleFromXml().setText(charSequence);
    }

    public final void setBackgroundAlpha(float f2) {
        // Alpha goes to the background child view, not to this frame, so the title and buttons
        // keep their own opacity.
        ViewUtils.setViewAlpha(getBgBrowserTitleFromXml(), f2);
    }

    public final View getBgBrowserTitleFromXml() {
        View view = this.bgBrowserTitleFromXml;
        // The cache is checked for null each time, so a failed lookup is repeated on the next call
        // instead of being remembered.
        if (view == null) {
            view = findViewById(R.id.bmr);
            this.bgBrowserTitleFromXml = view;
        }
        return view;
    }

    public final void setBgBrowserTitleFromXml(View view) {
        // Replaces the cached view, and the getter returns this value from then on, even if it is
        // null, in which case the next get searches the layout again.
        this.bgBrowserTitleFromXml = view;
    }

    public final TitleButton getBtnShareFromXml() {
        View view = this.btnShareFromXml;
        if (view == null) {
            view = findViewById(R.id.cj8);
            // The cast throws ClassCastException if the view with this id is not a TitleButton;
            // the same holds for the other button getters.
            this.btnShareFromXml = (TitleButton) view;
        }
        return (TitleButton) view;
    }

    public final void setBtnShareFromXml(TitleButton titleButton) {
        this.btnShareFromXml = titleButton;
    }

    public final TitleButton getCloseAllWebpageFromXml() {
        View view = this.closeAllWebpageFromXml;
        if (view == null) {
            view = findViewById(R.id.dpj);
            this.closeAllWebpageFromXml = (TitleButton) view;
        }
        return (TitleButton) view;
    }

    public final void setCloseAllWebpageFromXml(TitleButton titleButton) {
        this.closeAllWebpageFromXml = titleButton;
    }

    public final TitleButton getCloseCustomFromXml() {
        View view = this.closeCustomFromXml;
        if (view == null) {
            view = findViewById(R.id.dpw);
            this.closeCustomFromXml = (TitleButton) view;
        }
        return (TitleButton) view;
    }

    public final void setCloseCustomFromXml(TitleButton titleButton) {
        this.closeCustomFromXml = titleButton;
    }

    public final TitleButton getReportAdsFromXml() {
        View view = this.reportAdsFromXml;
        if (view == null) {
            view = findViewById(R.id.sii);
            this.reportAdsFromXml = (TitleButton) view;
        }
        return (TitleButton) view;
    }

    public final void setReportAdsFromXml(TitleButton titleButton) {
        this.reportAdsFromXml = titleButton;
    }

    public final TitleButton getRightMenuFromXml() {
        View view = this.rightMenuFromXml;
        if (view == null) {
            view = findViewById(R.id.sx3);
            this.rightMenuFromXml = (TitleButton) view;
        }
        return (TitleButton) view;
    }

    public final void setRightMenuFromXml(TitleButton titleButton) {
        this.rightMenuFromXml = titleButton;
    }

    public final TuxTextView getTitleFromXml() {
        View view = this.titleFromXml;
        if (view == null) {
            view = findViewById(R.id.title);
            this.titleFromXml = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setTitleFromXml(TuxTextView tuxTextView) {
        this.titleFromXml = tuxTextView;
    }
}
