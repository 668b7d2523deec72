/*
 * Component contract that exposes a boolean preview-enabled event source and accepts selected
 * paths, a tagged selection of media models, clearing and change notifications.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public interface ChooseMediaView extends ComponentMarker {
    LiveDataSourceAdapter<Boolean> getPreviewEnabledEvent();

    void setSelectedPaths(List<String> list);

    void applySelection(AiTagMarker aiTagMarker, List<? extends TikTokMediaModel> list);

    void clear();

    void notifyDataChanged();
}
