/*
 * Abstract base whose subclasses turn a markdown string into styled Spanned text.
 */
package app.ui;

import android.text.Spanned;

public abstract class MarkdownRenderer {
    // 将文本转换为 Spanned
    public abstract Spanned render(String markdown);
}
