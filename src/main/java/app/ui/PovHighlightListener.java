/*
 * Forwards clicks on highlighted text and on numbered tags in rendered text to the card assem.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import java.util.List;
import java.util.Map;

public final class PovHighlightListener implements RenderOptions {
    public final SearchPovCardAssem assem;

    public PovHighlightListener(SearchPovCardAssem searchPovCardAssem) {
        this.assem = searchPovCardAssem;
    }

    @Override
    public final void onHighlightTextClick(View view, ActionSpan actionSpan, List<? extends CharSequence> highlightTextList, Map<String, ? extends Object> tags) {
        SearchPovCardAssem assem = this.assem;
        // The view and span are unused; only the text list and tags go on.
        assem.onSupTagSpanClick(highlightTextList, tags);
    }

    @Override
    public final void onTagIndexClick(View view, ActionSpan actionSpan, CharSequence tagId, CharSequence tagName) {
        String tagText;
        Integer parsed;
        int bindingId;
        // Null or non-numeric tag text gives 0.
        if (tagId != null && (tagText = tagId.toString()) != null && (parsed = NumberParsingJvm.parseIntOrNull(tagText)) != null) {
            bindingId = parsed;
        } else {
            bindingId = 0;
        }
        SearchPovCardAssem assem = this.assem;
        // Tags count from one: tag 3 gives index 2, and an unparsed tag gives -1.
        assem.onSupTagIndexClick(bindingId - 1);
    }
}
