/*
 * Reads and writes the music list kept under the key "list_data" in a DataStore. The readers
 * return an empty list when that entry is missing or is not a list. getMusicModels extracts the
 * non-null MusicModels and drops loading placeholders. getPlayableModels does the same after first
 * keeping only items whose itemType is 0 or 900. The wrap methods turn models into MusicItem
 * lists, and setListItems stores the result of wrapAsItems under "list_data", replacing any
 * earlier list.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;

public final class MusicListHelper {
    public static final List<MusicItem> getListItems(DataStore<String, Object> dataStore) {
        Object obj = dataStore.get("list_data");
        // Only the stored object's type is checked, not its elements; a list holding other types
        // fails later, when an element is read as a MusicItem.
        if (!TypeCheckHelper.isListType(obj)) {
            return new ArrayList();
        }
        // The stored list itself is returned, so adding or removing through it changes the
        // DataStore's data.
        List<MusicItem> list = (List) obj;
        return list == null ? new ArrayList() : list;
    }

    public static final List<MusicModel> getMusicModels(DataStore<String, Object> dataStore) {
        List<MusicItem> list;
        Object obj = dataStore.get("list_data");
        // A missing or non-list entry yields the shared EmptyImmutableList rather than a new list.
        if (!(obj instanceof List) || (list = (List) obj) == null) {
            return EmptyImmutableList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // Each element is used as a MusicItem, and items with no musicModel are skipped.
        for (MusicItem musicItem : list) {
            MusicModel musicModel = musicItem.musicModel;
            if (musicModel != null) {
                arrayList.add(musicModel);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // For example, items holding m1, no model, and a loading-view model give just [m1].
            if (((MusicModel) obj2).getMusicItemType() != MusicModel.MusicItemType.LOADING_VIEW) {
                arrayList2.add(obj2);
            }
        }
        return arrayList2;
    }

    public static final List<MusicModel> getPlayableModels(DataStore<String, Object> dataStore) {
        List<MusicItem> list;
        Object obj = dataStore.get("list_data");
        if (!(obj instanceof List) || (list = (List) obj) == null) {
            return EmptyImmutableList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            int i = ((MusicItem) obj2).itemType;
            // Items with any other itemType are dropped; for example, itemTypes [0, 903, 900] keep
            // the first and third.
            if (i == 0 || i == 900) {
                arrayList.add(obj2);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : arrayList) {
            MusicModel musicModel = ((MusicItem) obj3).musicModel;
            if (musicModel != null) {
                arrayList2.add(musicModel);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj4 : arrayList2) {
            // The loading-view filter runs last, so the result holds only real models in their
            // original order.
            if (((MusicModel) obj4).getMusicItemType() != MusicModel.MusicItemType.LOADING_VIEW) {
                arrayList3.add(obj4);
            }
        }
        return arrayList3;
    }

    public static final List<MusicItem> wrapAsItems(List<? extends MusicModel> list) {
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (MusicModel musicModel : list) {
            // Each model is wrapped as a MusicItem built with 0 and 12, with the model between
            // them; the input order is kept.
            arrayList.add(new MusicItem(0, musicModel, 12));
        }
        return arrayList;
    }

    public static final List<MusicItem> wrapAsRecommendItems(List<? extends MusicModel> list) {
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (MusicModel musicModel : list) {
            // The same wrapping as wrapAsItems, except that 903 is passed instead of 0.
            arrayList.add(new MusicItem(903, musicModel, 12));
        }
        return arrayList;
    }

    public static final void setListItems(DataStore<String, Object> dataStore, List<? extends MusicModel> list) {
        // Replaces whatever was stored under "list_data" with a new list.
        dataStore.put("list_data", wrapAsItems(list));
    }
}
