/*
 * Callback contract for a media chooser: enabled and selectable flags, a selection limit, a
 * preview view, preview selection and clearing the selection.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

public interface ChooseMediaCallbacks {
    boolean isEnabled();
    boolean isSelectable();
    int getSelectionLimit();
    View getPreviewView();
    void onPreviewSelected(TikTokMediaModel item);
    void clearSelection();
}
