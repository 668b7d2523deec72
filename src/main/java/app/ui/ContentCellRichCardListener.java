/*
 * Load-error listener for a rich content card that hides the component's lynxView whenever a
 * KitView fails to load.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.menu.business.content.minis.ContentCellRichCardUIComponent;

public final class ContentCellRichCardListener extends AbstractErrorListener {
    public final ContentCellRichCardUIComponent component;

    @Override
    public final void onLoadError(KitView kitView, String str) {
        // The failing view and the error text are both ignored; the outcome is the same whatever
        // the error.
        ViewVisibilityUtils.hide(component.lynxView);
    }

    public ContentCellRichCardListener(ContentCellRichCardUIComponent contentCellRichCardUIComponent) {
        super();
        component = contentCellRichCardUIComponent;
    }
}
