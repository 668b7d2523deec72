/*
 * Contract for turning markdown text into a Spanned for a TuxTextView, with optional
 * preprocessing.
 */
package app.ui;

import android.text.Spanned;

import com.bytedance.tux.input.TuxTextView;

import java.util.Map;

public interface MarkdownParser {
    Spanned parse(String text, TuxTextView tuxtextview, SearchTakoCardCallback searchtakocardcallback, Map map, boolean usePreprocess, boolean useOss);
}
