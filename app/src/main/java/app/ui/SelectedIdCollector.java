/*
 * Records the ids of clicked media in first-click order and keeps each id only once.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectedIdCollector implements MediaClickListener2 {
    public final Set<String> selectedIds = new LinkedHashSet();

    @Override // X.MediaClickListener2
    public final void onMediaClick(int i, View view, TikTokMediaModel tikTokMediaModel) {
        // Null models are skipped, and a repeated click on the same id leaves the set and its
        // order unchanged.
        if (tikTokMediaModel != null) {
            this.selectedIds.add(((MediaModel) tikTokMediaModel).id);
        }
    }
}
