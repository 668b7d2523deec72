/*
 * Callback that receives the chosen media models as one list and can turn multi-select on or off.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;

public interface MediaSelectionCallback extends ComponentMarker {
    void onMediaListSelected(ArrayList<TikTokMediaModel> selectedItems);

    void setMultiSelectEnabled(boolean enabled);
}
