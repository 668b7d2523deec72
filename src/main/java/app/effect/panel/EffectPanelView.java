/*
 * Declares the contract for an effect selection panel that extends StickerPanelView9 and restates
 * several of its members with @Override. Callers drive the panel through setters and show,
 * dismiss, expand and collapse calls. They observe it through LiveEvent streams for one-off
 * signals, and through LiveData or ValueState holders for current values. Registration methods
 * come in matching set/remove and add/remove pairs, and each pair takes the same parameter type.
 */
package app.effect.panel;

import app.ui.ListFlow;
import app.ui.ValueState;
import app.ui.SelectedEffectViewModel;
import app.ui.ToastState;
import app.ui.EffectInterceptor;
import app.ui.MediaItem3;
import app.ui.PanelConfig6;
import app.ui.EffectStateResolver;
import app.ui.ItemState2;
import app.ui.EffectState3;
import app.ui.StickerViewConfigure;
import app.ui.EffectInfo10;
import app.ui.EditorParams;
import app.ui.StickerController2;
import app.ui.EffectMessenger;
import app.ui.PanelHolder5;
import app.ui.StickerRecordGateApi;
import app.ui.PanelListener3;
import app.ui.SortMode2;
import app.ui.GreenScreenState;
import app.ui.GreenScreenAction;
import app.ui.StatusView;
import app.ui.PermissionStateMarker;
import app.ui.Observable4;
import app.ui.ItemClickCallback3;
import app.ui.GreenScreenController;
import app.ui.StickerPanelView9;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.model.GreenScreenMaterial;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EffectPanelView extends StickerPanelView9 {

    /**
     * This is paired with removeSelectionHandler, which takes the same ItemClickCallback3 type.
     */
    void setSelectionHandler(ItemClickCallback3 callback);

    void setLoading3(boolean loading);

    void dismissPanel2();

    void showPanel();

    /**
     * This overrides the StickerPanelView9 member, and its stream carries EffectState3 values,
     * while getActions carries ItemState2 values.
     */
    @Override
    Observable4<EffectState3> getPendingActions();

    void setEnabledState(boolean enabled);

    LiveEvent<Boolean> getErrorEvent();

    void clearSelection();

    @Override
    EffectInfo10 getController();

    LiveEvent<Boolean> getLoadingEvent();

    void removeSelectionHandler(ItemClickCallback3 callback);

    LiveEvent<Unit> getRetryEvent();

    EffectStateResolver getEffectDetail(Effect effect);

    void setShowBadge(boolean show);

    ValueState<ToastState> getPageFlow();

    EffectMessenger getFilterState();

    void setVisibleFlag(boolean visible);

    void refreshState();

    void setCoverImage(Bitmap bitmap);

    SelectedEffectViewModel getSheet();

    LiveEvent<Effect> getSelectedEvent();

    /**
     * It takes two independent flags, one per button, so both buttons can be updated in a single
     * call.
     */
    void setButtonStates(boolean enableFirst, boolean enableSecond);

    void submitItems(List<MediaItem3> items);

    LiveData<Effect> getCurrentEffect();

    LiveEvent<Unit> getDismissEvent();

    int getTabIndex();

    void setSortMode(SortMode2 mode);

    boolean isExpanded2();

    ListFlow<Long> getDurationFlow();

    /**
     * Each emission pairs an Effect with a Boolean flag, delivered together as one Kotlin Pair.
     */
    LiveEvent<Pair<Effect, Boolean>> getPairEvent();

    @Override
    void setFilter(EffectInterceptor interceptor);

    @Override
    SafeHandler getHandler();

    void applyEffect3(Effect effect);

    StatusView getStatusView();

    LiveEvent<GreenScreenAction> getMessageEvent();

    boolean isPanelVisible();

    void resetState();

    PanelConfig6 getConfig();

    void removeItem(EffectInterceptor interceptor);

    /**
     * Two Boolean values sit in one observable Pair, so observers get both in the same update
     * rather than in two separate ones.
     */
    LiveData<Pair<Boolean, Boolean>> getPairLiveData();

    LiveData<Boolean> getBooleanLiveData();

    /**
     * The Kotlin Function1 predicate over EffectInterceptor uses a super wildcard, so callers may
     * pass a predicate typed on any supertype of EffectInterceptor.
     */
    @Override
    void filterItems(Function1<? super EffectInterceptor, Boolean> predicate);

    void setHighlight(boolean highlight);

    LiveEvent<Unit> getRefreshEvent();

    ValueState<PermissionStateMarker> getPagedFlow();

    void clearCache();

    /**
     * It receives a page index, an item count, a page size and a reason string for the exposure
     * being reported.
     */
    @Override
    void reportExposure(int page, int count, int pageSize, String reason);

    void hideLoading();

    void reset();

    boolean isLoading();

    LiveEvent<Effect> getApplyEvent();

    GreenScreenController getBinding();

    void setListenerHandler(StickerViewConfigure configure);

    LiveEvent<Boolean> getVisibleEvent();

    @Override
    Observable4<ItemState2> getActions();

    ValueState<Boolean> getEnabledFlow();

    @Override
    EditorParams getRepository();

    LiveEvent<Unit> getCloseEvent();

    @Override
    LifecycleOwner getLifecycleOwner();

    void collapse();

    LiveEvent<Unit> getSaveEvent();

    void expand();

    @Override
    void addItem(EffectInfo10 item);

    boolean isSelected();

    void setAnimated(boolean animated);

    void setState(GreenScreenAction action);

    void setClickable2(boolean clickable);

    GreenScreenState getUiState();

    /**
     * This requires an ArrayList rather than any List, unlike submitItems, which accepts a plain
     * List.
     */
    void setGreenScreenMaterials(ArrayList<GreenScreenMaterial> materials);

    void setCollapsed(boolean collapsed);

    void notifyChanged();

    void setRetryable(boolean retryable);

    /**
     * This is paired with removeListener, and both take PanelListener3.
     */
    void addListener(PanelListener3 listener);

    void loadMore();

    LiveEvent<Unit> getShowEvent();

    void removeListener(PanelListener3 listener);

    void setDimmed(boolean dimmed);

    @Override
    void removeFilter(EffectInterceptor interceptor);

    void setSwipeEnabled(boolean enabled);

    void setPinned(boolean pinned);

    boolean isReady();

    String getTitle();

    boolean isEffectDownloaded(Effect effect);

    /**
     * It uses the same predicate shape as filterItems but returns a single EffectInterceptor
     * instead of acting on the whole set.
     */
    @Override
    EffectInterceptor findItem(Function1<? super EffectInterceptor, Boolean> predicate);

    LiveEvent<Unit> getResetEvent();

    boolean isEmpty();

    void clearItems();

    void setLocked(boolean locked);

    LiveEvent<Unit> getSwitchEvent();

    @Override
    void refresh();

    void setTabListener(StickerRecordGateApi listener);

    void refresh3();

    List<String> getTagNames();

    boolean isPlaying();

    LiveEvent<Boolean> getEnabledEvent();

    void restoreState();

    void setSearchMode(boolean searchMode);

    @Override
    StickerController2 getAnimator();

    /**
     * Each event carries a whole list of effects, unlike getSelectedEvent and getApplyEvent, which
     * carry one Effect each.
     */
    LiveEvent<List<Effect>> getEffectsEvent();

    PanelHolder5 getHolder();
}
