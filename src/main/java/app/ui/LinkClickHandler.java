/*
 * Link click listener whose onLinkClick only fetches MarkdownProps.CONTEXT_PROP into a local.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class LinkClickHandler implements LinkClickListener {
    @Override
    public void onLinkClick(View view, String url) {
        Prop2<Context> contextProp = MarkdownProps.CONTEXT_PROP;
    }
}
