/*
 * Inflates a fixed layout into this frame and hands out its title and content text views, looking
 * each up by id on first request and caching it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DisclaimerView extends FrameLayout {
    public TuxTextView disclaimerTitle;
    public TuxTextView disclaimerContent;

    public DisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflaterUtils.inflate(LayoutInflaterUtils.getLayoutInflater(context), R.layout.azr, this, true);
    }

    public final TuxTextView getDisclaimerContentFromXml() {
        TuxTextView textView = this.disclaimerContent;
        // A null lookup result is not cached, so a later call searches again; a view of another
        // type fails the cast.
        if (textView == null) {
            textView = (TuxTextView) findViewById(R.id.fiv);
            this.disclaimerContent = textView;
        }
        return textView;
    }

    public final TuxTextView getDisclaimerTitleFromXml() {
        TuxTextView textView = this.disclaimerTitle;
        if (textView == null) {
            textView = (TuxTextView) findViewById(R.id.fiw);
            this.disclaimerTitle = textView;
        }
        return textView;
    }

    /**
     * Replaces the cached view, so the getter returns this one without searching the layout.
     */
    public final void setDisclaimerContentFromXml(TuxTextView textView) {
        this.disclaimerContent = textView;
    }

    public final void setDisclaimerTitleFromXml(TuxTextView textView) {
        this.disclaimerTitle = textView;
    }
}
