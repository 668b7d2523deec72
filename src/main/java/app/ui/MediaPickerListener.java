/*
 * Contract for a media picker: replace the list, handle an item click with its image view, query
 * and change selection, and report emptiness.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

import java.util.List;

public interface MediaPickerListener {
    void updateList(List list);
    void onMediaClicked(TikTokMediaModel item, SmartImageView view);
    boolean isMediaSelected(TikTokMediaModel item);
    int selectMedia(TikTokMediaModel item, boolean selected);
    boolean isEmpty();
}
