/*
 * Render options for a markdown text view on the landing page: a span click forwards the clicked
 * text to the fragment view model's action callback. Impressions are ignored.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment;

import java.util.List;
import java.util.Map;

public final class LandingPageClickListener implements RenderOptions {
    public final MarkdownTextView textView;
    public final SearchSimpleLandingPageFragment fragment;

    public LandingPageClickListener(MarkdownTextView markdownTextView, SearchSimpleLandingPageFragment searchSimpleLandingPageFragment) {
        this.textView = markdownTextView;
        this.fragment = searchSimpleLandingPageFragment;
    }

    @Override
    public final void onSpanClick(View view, ActionSpan actionSpan, CharSequence charSequence, CharSequence charSequence2) {
        Context context = this.textView.getContext();
        // Without a context the click is dropped before the view model is read.
        if (context == null) {
            return;
        }
        // A null action callback means the click has no effect.
        FourArgCallback fourArgCallback = this.fragment.getTextLandingPageContentVM().actionCallback;
        if (fourArgCallback != null) {
            // The fixed code 1001, the first CharSequence, a null and the context are passed in
            // that order.
            fourArgCallback.invoke(1001, charSequence, null, context);
        }
    }

    @Override
    public final void onImpression(View view, ActionSpan actionSpan, List<? extends CharSequence> list, Map<String, ? extends Object> map) {
    }
}
