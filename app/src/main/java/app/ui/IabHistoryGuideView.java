/*
 * Frame layout that inflates its guide layout into itself on construction and exposes six child
 * views through lazy getters. Each getter returns its cached field, looks the child up by id on
 * first use and stores the result. Each setter overwrites one cache slot directly, so a later
 * getter returns the injected view instead of searching. IabHistoryLinkSpan reads this view's
 * Context when it launches and when it resolves colors.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IabHistoryGuideView extends FrameLayout {
    public TuxTextView titleView;
    public TuxTextView descView;
    public TuxTextView learnMoreDescView;
    public ImageView imageView;
    public TuxIconView closeView;
    public TuxButton okButton;

    public IabHistoryGuideView(final Context context) {
        super(context, null, 0);
        // Inflates the layout with this view as parent, so the id lookups in the getters below can
        // find the children.
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.cfp, this, true);
    }

    public final TuxIconView getIabHistoryGuideCloseFromXml() {
        TuxIconView view = this.closeView;
        // On a cache miss the child is looked up once and stored. If findViewById returns null
        // because the id is absent, the field stays null and every later call searches again.
        if (view == null) {
            view = (TuxIconView)findViewById(R.id.jem);
            this.closeView = view;
        }
        return view;
    }

    public final TuxTextView getIabHistoryGuideDescFromXml() {
        TuxTextView view = this.descView;
        if (view == null) {
            view = (TuxTextView)findViewById(R.id.jen);
            this.descView = view;
        }
        return view;
    }

    public final ImageView getIabHistoryGuideImageFromXml() {
        ImageView view = this.imageView;
        if (view == null) {
            view = (ImageView)findViewById(R.id.jeo);
            this.imageView = view;
        }
        return view;
    }

    public final TuxButton getIabHistoryGuideOkFromXml() {
        TuxButton button = this.okButton;
        if (button == null) {
            // The cast throws ClassCastException if the view under this id is not a TuxButton.
            button = (TuxButton)findViewById(R.id.jep);
            this.okButton = button;
        }
        return button;
    }

    public final TuxTextView getIabHistoryGuideTitleFromXml() {
        TuxTextView view = this.titleView;
        if (view == null) {
            view = (TuxTextView)findViewById(R.id.jeq);
            this.titleView = view;
        }
        return view;
    }

    public final TuxTextView getIabHistoryLearnMoreGuideDescFromXml() {
        TuxTextView view = this.learnMoreDescView;
        if (view == null) {
            view = (TuxTextView)findViewById(R.id.jer);
            this.learnMoreDescView = view;
        }
        return view;
    }

    /**
     * Passing null clears the cache, so the next getter call searches by id again.
     */
    public final void setIabHistoryGuideCloseFromXml(final TuxIconView view) {
        this.closeView = view;
    }

    public final void setIabHistoryGuideDescFromXml(final TuxTextView view) {
        this.descView = view;
    }

    public final void setIabHistoryGuideImageFromXml(final ImageView view) {
        this.imageView = view;
    }

    public final void setIabHistoryGuideOkFromXml(final TuxButton view) {
        this.okButton = view;
    }

    public final void setIabHistoryGuideTitleFromXml(final TuxTextView view) {
        this.titleView = view;
    }

    public final void setIabHistoryLearnMoreGuideDescFromXml(final TuxTextView view) {
        this.learnMoreDescView = view;
    }
}
