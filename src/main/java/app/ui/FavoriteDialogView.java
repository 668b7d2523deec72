/*
 * Extends the picker base with one callback that reports the chosen collection detail, a tag list
 * and two flags, and restates getPickerName.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;

import java.util.List;

public interface FavoriteDialogView extends ImagePickerBase {
    void onCollectionChosen(boolean isConfirmed, CollectionDetail detail,
                            List<String> tag, boolean toCreate);

    @Override
    String getPickerName();
}
