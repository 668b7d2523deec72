/*
 * Declares the full contract of the edit toolbar view, building on EditStateContract and
 * AILiveProgressView. Most item-level setters and per-item LiveData getters take an int type to
 * pick the item. The other members come in three groups: whole-toolbar controls such as show,
 * hide, reset, enable and expand; setters for style, preview mode, title and state; and LiveData
 * getters plus observe methods that take a LifecycleOwner and a callback. The observe methods for
 * per-item events deliver a PairWrapper that pairs an Integer with the payload.
 */
package app.ui;

import android.animation.LayoutTransition;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

import app.event.ToolbarItemConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface EditToolbarView extends EditStateContract, AILiveProgressView {
    /**
     * Shared constant that points every implementation at the single EditToolbarViewDefaults
     * instance.
     */
    public static final EditToolbarViewDefaults DEFAULT = EditToolbarViewDefaults.INSTANCE;

    void addItem(int type, PromoteConfig2 config);

    void clearItems();

    boolean isCollapsed();

    boolean isInEditMode();

    boolean isToolbarVisible();

    /**
     * The modifier receives a ToolbarItemConfig and returns the ToolbarItemConfig to use for the
     * item with this type.
     */
    void modifyItem(int type, Function1<? super ToolbarItemConfig, ToolbarItemConfig> modifier);

    void notifyDataChanged();

    /**
     * Unlike the other observe methods, this one takes no LifecycleOwner. Its observer receives
     * two Integer values.
     */
    void observeItemBadge(int type, Function2<? super Integer, ? super Integer, Unit> observer);

    void observePreviewMode(LifecycleOwner owner, Function1<? super LivePhotoPreviewMode, Unit> observer);

    void observeStyle(LifecycleOwner owner, Function1<? super AutoEnhanceStatus, Unit> observer);

    void removeItem(int type);

    void resetToolbar();

    void setItemClickAction(int type, Function1<? super View, Unit> action);

    void setItemEnabled(int type, boolean enabled);

    void setItemIcon(int type, ImageUrlModel icon);

    void setItemLocked(int type, boolean locked);

    void setItemPadding(int type, int padding);

    void setItemSelected(int type, boolean selected);

    void setItemSize(int type, int size);

    void setItemText(int type, String text);

    void setItemTransition(int type, LayoutTransition transition);

    /**
     * This setter takes the same LivePhotoPreviewMode type that observePreviewMode and
     * getPreviewModeLiveData carry.
     */
    void setLivePhotoPreviewMode(LivePhotoPreviewMode mode);

    void setOnItemClickListener(TipType3 listener);

    /**
     * This setter takes the same AutoEnhanceStatus type that observeStyle delivers.
     */
    void setStyle(AutoEnhanceStatus style);

    void setTitle(String title);

    void setToolbarEnabled(boolean enabled);

    void showToolbar();

    void updateToolbar();

    void unlock();

    void setAnimating(boolean value);

    void setExpanded(boolean expand);

    LiveData<Integer> getCurrentState();

    void setInteractive(boolean value);

    void setDarkMode(boolean enable);

    void setItemVisible(int type, boolean visible);

    void setTouchEnabled(boolean enable);

    void hideToolbar();

    void setVisible2(boolean visible);

    void setLoading(boolean loading);

    void dismissToolbar();

    String getTitle();

    ToolBarState getToolBarState();

    /**
     * Each event pairs an Integer with a callback that takes a View.
     */
    void observeItemView(LifecycleOwner owner, Function1<? super PairWrapper<Integer, Function1<View, Unit>>, Unit> observer);

    /**
     * Each event pairs an Integer with a callback that takes two Integers.
     */
    void observeItemClick(LifecycleOwner owner, Function1<? super PairWrapper<Integer, Function2<Integer, Integer, Unit>>, Unit> observer);

    ToolbarAdapter getToolbarAdapter();

    /**
     * This getter, getItemStateLiveData and getItemIconLiveData return one LiveData for the item
     * with the given type.
     */
    LiveData<Boolean> getItemVisibleLiveData(int type);

    void observeVisibility(LifecycleOwner owner, Function1<? super Integer, Unit> observer);

    void observeItemPosition(LifecycleOwner owner, Function1<? super PairWrapper<Integer, Integer>, Unit> observer);

    LiveData<ProgressBarStatus> getStateLiveData();

    /**
     * This is the only getter declared to return MutableLiveData, so callers can set the preview
     * mode through it. The other getters return read-only LiveData.
     */
    MutableLiveData<LivePhotoPreviewMode> getPreviewModeLiveData();

    LiveData<Boolean> getSelectedLiveData();

    LiveData<ToolbarItemMessageTipStatus> getItemStateLiveData(int type);

    LiveData<ImageUrlModel> getItemIconLiveData(int type);

    void observeLoading(LifecycleOwner owner, Function1<? super UnitValueHolder, Unit> observer);

    /**
     * The selection is wrapped in ConsumeOnce, not delivered as a bare TipType3.
     */
    void observeItemSelection(LifecycleOwner owner, Function1<? super ConsumeOnce<TipType3>, Unit> observer);

    void observeLayoutTransition(LifecycleOwner owner, Function1<? super PairWrapper<Integer, LayoutTransition>, Unit> observer);

    void observeItemChange(LifecycleOwner owner, Function1<? super PairWrapper<Integer, PromoteConfig2>, Unit> observer);

    void observeItemSize(LifecycleOwner owner, Function1<? super PairWrapper<Integer, Integer>, Unit> observer);

    LiveData<Unit> getShowHideLiveData();

    LiveData<Unit> getRefreshLiveData();

    LiveData<Unit> getPanelShownLiveData();

    LiveData<Boolean> getSubtitleLiveData();

    LiveData<Unit> getDismissLiveData();

    LiveData<UpdateItemEvent> getPanelStateLiveData();

    LiveData<Unit> getEnterLiveData();

    LiveData<Boolean> getEnableStateLiveData();

    LiveData<String> getMessageLiveData();

    LiveData<Boolean> getLoadingLiveData();

    LiveData<Boolean> getLockLiveData();

    LiveData<Boolean> getCollectLiveData();

    void observeValueHolder(LifecycleOwner owner, Function1<? super UnitValueHolder, Unit> observer);

    void observeItemText(LifecycleOwner owner, Function1<? super PairWrapper<Integer, String>, Unit> observer);

    void observeMode(LifecycleOwner owner, Function1<? super ToolBarState, Unit> observer);

    /**
     * This setter takes the same ProgressBarStatus type that getStateLiveData carries.
     */
    void setState(ProgressBarStatus state);

    void selectToolbarItem(int type);

    void observeTitle(LifecycleOwner owner, Function1<? super String, Unit> observer);
}
