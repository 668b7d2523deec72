/*
 * Serves two streams. Kind 0 reacts to a pair of tab numbers by updating an AbstractStickerView's
 * display mode and loading view. Kind 1 takes a fetch result for a StickerPanelRepository and
 * publishes filtered effects and a scene event. The target slot holds whichever of these two
 * objects the kind needs, and index identifies the tab or scene this consumer belongs to.
 */
package Y;

import X.CategoryEffectResult;
import X.CollectionUtils;
import X.Consumer;
import X.DualViewContainer;
import X.FetchResult;
import X.FilteredEffect;
import X.StickerLoadState;
import X.StickerViewModel;
import X.TraceLogger;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.sticker.view.internal.main.AbstractStickerView;
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.sticker.StickerPanelRepository;

public class StickerPanelConsumer implements Consumer {

  // Selects which callback body accept() runs.
  public final int kind;
  /**
   * An AbstractStickerView for kind 0 and a StickerPanelRepository for kind 1; it is cast only
   * when used.
   */
  public Object target;
  /**
   * Kind 0 compares it against both numbers of each pair, and kind 1 pairs it with each fetch
   * result sent to sceneEvents.
   */
  public int index;

  public static final void onStickerPageSelected(StickerPanelConsumer stickerPanelConsumer, Object obj) {
    TraceLogger.begin("AbstractStickerView@dd31.observerStickerPageSelectedForSearchSticker$1$1");
    Pair pair = (Pair) obj;
    ((AbstractStickerView) stickerPanelConsumer.target).selectedTabIndex = ((Number) pair.getSecond()).intValue();
    // Checked before the second number, so a pair whose numbers both equal index takes only this
    // branch. With index 2, (2, 5) and (2, 2) land here, while (5, 2) goes to the else branch.
    if (((Number) pair.getFirst()).intValue() == stickerPanelConsumer.index) {
      SearchStickerViewContainer searchStickerViewContainer = ((AbstractStickerView) stickerPanelConsumer.target).searchContainer;
      if (searchStickerViewContainer != null) {
        // Display mode is switched off here only when the search results have not been scrolled;
        // otherwise it is left as it was.
        if (!searchStickerViewContainer.resultAdapter.hasScrolled) {
          ((AbstractStickerView) stickerPanelConsumer.target).stickerPresenter.setDisplayMode(false);
        }
      }
      // Stays null when the view model or its LiveData is absent, which counts as not ERROR and
      // leaves the loading view untouched.
      Object loadState = null;
      StickerViewModel viewModel = ((AbstractStickerView) stickerPanelConsumer.target).getViewModel();
      if (viewModel != null) {
        LiveData<StickerLoadState> loadStateLiveData = viewModel.getLoadStateLiveData();
        if (loadStateLiveData != null) {
          loadState = loadStateLiveData.getValue();
        }
      }
      if (loadState == StickerLoadState.ERROR) {
        DualViewContainer dualViewContainer = ((AbstractStickerView) stickerPanelConsumer.target).loadingStateView;
        if (dualViewContainer != null) {
          dualViewContainer.setContentVisible(true);
        }
      }
    } else if (((Number) pair.getSecond()).intValue() == stickerPanelConsumer.index) {
      SearchStickerViewContainer searchStickerViewContainer = ((AbstractStickerView) stickerPanelConsumer.target).searchContainer;
      if (searchStickerViewContainer != null) {
        // Clears the scroll flag so a later pass through the first branch can switch display mode
        // off again.
        searchStickerViewContainer.resultAdapter.hasScrolled = false;
        // Display mode is on only when a search container exists and no search is active; both
        // other cases turn it off.
        if (!searchStickerViewContainer.isSearchActive(null)) {
          ((AbstractStickerView) stickerPanelConsumer.target).stickerPresenter.setDisplayMode(true);
        } else {
          ((AbstractStickerView) stickerPanelConsumer.target).stickerPresenter.setDisplayMode(false);
        }
      } else {
        ((AbstractStickerView) stickerPanelConsumer.target).stickerPresenter.setDisplayMode(false);
      }
      Object loadState = null;
      StickerViewModel viewModel = ((AbstractStickerView) stickerPanelConsumer.target).getViewModel();
      if (viewModel != null) {
        LiveData<StickerLoadState> loadStateLiveData = viewModel.getLoadStateLiveData();
        if (loadStateLiveData != null) {
          loadState = loadStateLiveData.getValue();
        }
      }
      // Mirrors the first branch, except that on ERROR the loading view content is hidden here
      // rather than shown.
      if (loadState == StickerLoadState.ERROR) {
        DualViewContainer dualViewContainer = ((AbstractStickerView) stickerPanelConsumer.target).loadingStateView;
        if (dualViewContainer != null) {
          dualViewContainer.setContentVisible(false);
        }
      }
    }
    TraceLogger.end("AbstractStickerView@dd31.observerStickerPageSelectedForSearchSticker$1$1");
  }

  public static final void onPanelInfoFetched(StickerPanelConsumer stickerPanelConsumer, Object obj) {
    TraceLogger.begin("DefaultStickerRepository@bad7.legacyFetchPanelInfo$4");
    // Every result, of any subtype, is sent to sceneEvents paired with index at the end. Any
    // panelSelections emission happens before that.
    FetchResult fetchResult = (FetchResult) obj;
    // Only a CategoryEffectResult whose value is a PanelInfoModel can publish filtered effects;
    // any other value is treated as null and skips straight to the scene event.
    if (fetchResult instanceof CategoryEffectResult) {
      Object value = fetchResult.value;
      if (!(value instanceof PanelInfoModel)) {
        value = null;
      }
      PanelInfoModel panelInfoModel = (PanelInfoModel) value;
      if (panelInfoModel != null) {
        CategoryEffectModel categoryEffectModel = panelInfoModel.getCategoryEffectModel();
        boolean hasFilteredEffects = false;
        String categoryKey;
        // A missing model or key becomes the empty string, which blocks the panelSelections
        // publish further down.
        if (categoryEffectModel == null || (categoryKey = categoryEffectModel.getCategoryKey()) == null) {
          categoryKey = "";
        }
        PanelInfoModel.Extra extra = panelInfoModel.getExtra();
        List<CategoryPageModel.FilterEffect> filtered_effects;
        if (extra != null) {
          filtered_effects = extra.getFiltered_effects();
        } else {
          filtered_effects = null;
        }
        if (filtered_effects != null) {
          ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(filtered_effects, 10));
          for (CategoryPageModel.FilterEffect filterEffect : filtered_effects) {
            Long id = filterEffect.getId();
            // A null id becomes an empty effect id instead of dropping the entry, so the list
            // holds one FilteredEffect per input item.
            String effectId = id != null ? id.toString() : null;
            if (effectId == null) {
              effectId = "";
            }
            arrayList.add(new FilteredEffect(effectId, filterEffect.getReasonCode(), filterEffect.getReasonMsg()));
          }
          // Both a non-empty key and at least one effect are required. For example, a key with
          // zero effects publishes nothing here.
          if (categoryKey.length() > 0 && (!arrayList.isEmpty())) {
            hasFilteredEffects = true;
          }
          if (hasFilteredEffects) {
            ((StickerPanelRepository) stickerPanelConsumer.target).panelSelections.onNext(new Pair(categoryKey, arrayList));
          }
        }
      }
    }
    ((StickerPanelRepository) stickerPanelConsumer.target).sceneEvents.onNext(new Pair(Integer.valueOf(stickerPanelConsumer.index), fetchResult));
    TraceLogger.end("DefaultStickerRepository@bad7.legacyFetchPanelInfo$4");
  }

  public StickerPanelConsumer(int i, Object obj, int i2) {
    this.kind = i2;
    this.index = i;
    this.target = obj;
  }

  @Override
  public final void accept(Object t) {
    // Kinds other than 0 and 1 drop the value.
    switch (this.kind) {
      case 0:
        onStickerPageSelected(this, t);
        return;
      case 1:
        onPanelInfoFetched(this, t);
        return;
      default:
        return;
    }
  }
}
