/*
 * Declares the operations a mix-editing component offers, extending ComponentMarker: applying
 * items, templates, music and sound sync, reading and changing the selection, showing text,
 * loading and panels, and exposing LiveEvent streams for others to observe. It defines no behavior
 * of its own.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface MixEditingView extends ComponentMarker {
    void applyCutsameItem(CutsameDataItem cutsameDataItem, ClickSource clickSource);

    /**
     * The Pair joins an index with a ClickSource, the same shape isSameItem receives.
     */
    void applyMaterialToModel(Pair<Integer, ? extends ClickSource> pair, NLEModel nLEModel);

    /**
     * Takes the item arguments of applyCutsameItem and the NLEModel of applyMaterialToModel, plus
     * an AVMusic with its String key, as replaceMusic does.
     */
    void applySoundSync(CutsameDataItem cutsameDataItem, ClickSource clickSource, int i, NLEModel nLEModel, AVMusic aVMusic, String musicKey, boolean z);

    void applyTemplate(TemplateMobParams templateMobParams, SelectedMaterialItem selectedMaterialItem);

    boolean canAutoEdit();

    void clearCache();

    void clearSelection();

    List<AutoCutMediaModel> getAutoCutMediaList();

    int getBottomMargin();

    /**
     * These LiveEvent<Unit> streams carry no payload, unlike getScrollEvent's pair of Integers and
     * getToastEvent's String.
     */
    LiveEvent<Unit> getClearMusicEvent();

    LiveEvent<Unit> getDismissEvent();

    LiveEvent<Unit> getFlingEvent();

    /**
     * Returns an AutoCutResult, the item type that removeItem, replaceMusic, updateItemAt and
     * updateItemState take.
     */
    AutoCutResult getItemAt(int i, ClickSource clickSource);

    int getSelectedIndex();

    LiveEvent<Pair<Integer, Integer>> getScrollEvent();

    LiveEvent<Unit> getResetItemListEvent();

    LiveEvent<Unit> getSceneShownEvent();

    LiveEvent<Unit> getSelectMaterialEvent();

    LiveEvent<String> getToastEvent();

    void hideLoading();

    void hidePanel();

    void hideText(String tag);

    boolean isSameItem(Pair<Integer, ? extends ClickSource> pair);

    boolean isShowing();

    void reset();

    void removeItem(AutoCutResult autoCutResult);

    void replaceMusic(AutoCutResult autoCutResult, AutoCutResult autoCutResult2, AVMusic aVMusic, String musicKey, AutoCutMediaModelListInfo autoCutMediaModelListInfo);

    void selectItem(ClickSource clickSource);

    void setSceneVisibility(boolean visible, boolean isInitializing);

    void showHint(String tag);

    void showLoading();

    void showTitle(String tag);

    void updateItemAt(int index, ClickSource clickSource, AutoCutResult autoCutResult);

    void updateItemState(AutoCutResult item, boolean isSmartCollageTemplate);

    void showMessage(String tag);

    void updateLabel(String tag);
}
