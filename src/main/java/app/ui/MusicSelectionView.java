/*
 * Contract for a selectable music view: it sets an item's checked state, reports loading, exposes
 * the observable music list, selects an item and resolves item names.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public interface MusicSelectionView extends ComponentMarker {
   void setItemChecked(String itemName, boolean checked);

   boolean isLoading();

   StateObservable<List<MusicModel>> getMusicListState();

   void selectMusic(String itemName);

   String resolveName(String itemName);
}
