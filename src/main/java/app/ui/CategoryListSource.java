/*
 * Sticker list presenter that also exposes its categories as LiveData of category-to-items pairs.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;

public interface CategoryListSource<CATEGORY, DATA> extends StickerListPresenter<DATA> {
    public abstract LiveData<List<Pair<CATEGORY, List<DATA>>>> getCategoryLiveData();
}
