/*
 * Drives an atmosphere label view inside a mural, turning data refreshes, status changes,
 * countdown ticks and stock updates into calls on a lazily created AtmospherePresenter.
 * refreshData is the only place the presenter is built, and it needs a non-null view, so until it
 * runs the other entry points skip all presenter work. Each path reads sold-out state and flash
 * sale details from componentHolder.data and asks the presenter to refresh. When the presenter
 * reports that a label newly needs showing, reportLabelShow merges provider extras with the label
 * parameters and reports a show event. onUnbind clears the presenter's handlers but keeps the
 * presenter for reuse.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Implements the mural, flash sale animation and indexed-item contracts; each status-driven method
 * acts only on specific codes read from MuralStatus.getStatus().
 */
public final class AtmosphereComponent extends AbsMuralComponent implements FlashSaleAnimatable, MuralComponentContract, IndexedMuralItem {
    /**
     * Created on the first refreshData that finds a view, then reused across rebinds; it is null
     * before that, so every caller checks it.
     */
    public AtmospherePresenter presenter;

    public AtmosphereComponent(Context context) {
        super(context);
    }

    /**
     * Both this and getCommonParams return empty maps, so getTrackParams reduces to the
     * presenter's extra parameters.
     */
    @Override
    public final Map<String, String> getDefaultParams() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, String> getCommonParams() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final boolean isBlank() {
        // Blank when there is no view, or when a view whose visibility is not 8 has an alpha of
        // zero or less.
        View view = this.view;
        if (view == null || view.getVisibility() != 8) {
            View view1 = this.view;
            if (view1 == null || view1.getAlpha() <= 0.0f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final int getViewId() {
        return R.id.o7h;
    }

    @Override
    public final String name() {
        return "component_atmosphere";
    }

    @Override
    public final int getLabelOrder() {
        // Falls back to order 0 while no presenter exists.
        AtmospherePresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            return presenter2.labelOrder;
        }
        return 0;
    }

    @Override
    public final Object createView(StyleDataHolder styleDataHolder) {
        // Reuses an existing view instead of inflating again; a fresh inflate is given no parent
        // and is not attached, leaving placement to the caller.
        return this.view != null ? this.view : ViewUtils.inflate(ViewUtils.getInflater(this.context), R.layout.bxi, null, false);
    }

    @Override
    public final void refreshData(Object obj) {
        AtmosphereData data = (AtmosphereData) obj;
        // The view is cast to ViewGroup; with no view yet the presenter stays null and the rest of
        // the method is skipped.
        if (this.presenter == null) {
            ViewGroup viewGroup = (ViewGroup) this.view;
            this.presenter = viewGroup != null ? new AtmospherePresenter(viewGroup) : null;
        }
        AtmospherePresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AtmosphereComponent: refreshData: ").append(presenter2.priorityShown).append(", ").append(data.getNewAtmosphereTagType()).append(", ").append(data.getNewAtmosphereTag()).append(", ").append(data.getShowAsPriority()).append(", ").append(presenter2.currentTag != null)));
            // A priority label already on screen keeps its list through syncTagList; otherwise the
            // list is replaced through resetTagList.
            if (presenter2.priorityShown) {
                presenter2.syncTagList(data.getTags());
            } else {
                presenter2.resetTagList(data.getTags());
            }
            // Sold-out state is read from componentHolder.data rather than from the incoming data;
            // a missing holder or data counts as not sold out.
            if (data.getShowAsPriority()) {
                StyleDataHolder componentHolder2 = this.componentHolder;
                boolean isSoldOut = false;
                if (componentHolder2 != null) {
                    AtmosphereData data2 = (AtmosphereData) componentHolder2.data;
                    if (data2 != null) {
                        isSoldOut = data2.isSoldOut();
                    }
                }
                // A sold-out item gets all presenter handlers reset and nothing is shown or
                // reported.
                if (isSoldOut) {
                    AtmospherePresenter presenter3 = this.presenter;
                    if (presenter3 != null) {
                        presenter3.resetAllHandlers();
                        return;
                    }
                    return;
                }
                AtmospherePresenter presenter4 = this.presenter;
                if (presenter4 != null) {
                    AtmosphereTagRefreshResult result = presenter4.showTagAsPriority();
                    EcomLogger.print(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showAtmosphere result needShow = ").append(result.needShow).append(" , showChanged = ").append(result.showChanged)));
                    // A show event is reported only when the label must show, showChanged is true
                    // and parameters exist; a result with showChanged false reports nothing.
                    if (result.needShow) {
                        Map<String, String> showParams = result.labelParams;
                        if (result.showChanged && showParams != null) {
                            reportLabelShow(showParams);
                        }
                    }
                }
            } else if (data.getNewAtmosphereTagType() >= 0 || data.getNewAtmosphereTag() != null) {
                int tagType = data.getNewAtmosphereTagType();
                AtmosphereTag newTag = data.getNewAtmosphereTag();
                View view = this.view;
                if (view != null) {
                    // A detached view only hands the tag to updateTagData, with no refresh and no
                    // report.
                    if (!view.isAttachedToWindow()) {
                        EcomLogger.print("refreshAtmosphereTag but not show");
                        AtmospherePresenter presenter5 = this.presenter;
                        if (presenter5 != null) {
                            presenter5.updateTagData(tagType, newTag);
                        }
                    } else {
                        AtmospherePresenter presenter6 = this.presenter;
                        // A live refresh happens only while a priority label is showing; with no
                        // presenter this branch returns without work, and otherwise the tag is
                        // stored through updateTagData below.
                        if (presenter6 == null || presenter6.priorityShown) {
                            StyleDataHolder componentHolder3 = this.componentHolder;
                            boolean isSoldOut2 = false;
                            if (componentHolder3 != null) {
                                AtmosphereData data3 = (AtmosphereData) componentHolder3.data;
                                if (data3 != null) {
                                    isSoldOut2 = data3.isSoldOut();
                                }
                            }
                            if (isSoldOut2) {
                                AtmospherePresenter presenter7 = this.presenter;
                                if (presenter7 != null) {
                                    presenter7.resetAllHandlers();
                                    return;
                                }
                                return;
                            }
                            AtmospherePresenter presenter8 = this.presenter;
                            if (presenter8 != null) {
                                // Attaches the current flash sale stock to the incoming tag before
                                // the refresh, or null when the holder, data or info is missing;
                                // this mutates the tag object the data holds.
                                if (newTag != null) {
                                    FlashSaleAtmosphereStock stock = null;
                                    StyleDataHolder componentHolder4 = this.componentHolder;
                                    if (componentHolder4 != null) {
                                        AtmosphereData data5 = (AtmosphereData) componentHolder4.data;
                                        if (data5 != null) {
                                            FlashSaleAtmosphereInfo flashSaleInfo = data5.getFlashSaleInfo();
                                            if (flashSaleInfo != null) {
                                                stock = flashSaleInfo.flashSaleAtmosphereStock;
                                            }
                                        }
                                    }
                                    newTag.flashSaleStock = stock;
                                }
                                StyleDataHolder componentHolder5 = this.componentHolder;
                                AtmosphereData data4 = componentHolder5 != null ? (AtmosphereData) componentHolder5.data : null;
                                // Passes the tag type and tag, false for the flag that
                                // updateRemainTime sets true, 0 for the long argument, and the
                                // holder's sold-out state, which is false without data.
                                AtmosphereTagRefreshResult result2 = AtmospherePresenter.refreshAtmosphereTag$default(presenter8, tagType, newTag, false, 0L, data4 != null ? data4.isSoldOut() : false, null, 40);
                                EcomLogger.print(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refreshAtmosphereTag result needShow = ").append(result2.needShow).append(" , showChanged = ").append(result2.showChanged)));
                                if (result2.needShow) {
                                    Map<String, String> showParams2 = result2.labelParams;
                                    if (result2.showChanged && showParams2 != null) {
                                        reportLabelShow(showParams2);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        EcomLogger.print("refreshAtmosphereTag but not shown");
                        AtmospherePresenter presenter9 = this.presenter;
                        if (presenter9 != null) {
                            presenter9.updateTagData(tagType, newTag);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void changeStatus(MuralStatus prevStatus, MuralStatus nextStatus) {
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AtmosphereComponent: changeStatus: ").append(prevStatus).append(", ").append(nextStatus)));
        int nextStatusCode = nextStatus.getStatus();
        // Status 2 sends a type 5 tag with count 0 through the presenter; the result is only
        // logged, so this path never reports a show event.
        if (nextStatusCode == 2) {
            AtmospherePresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                AtmosphereTag dismissTag = new AtmosphereTag();
                dismissTag.tagType = 5;
                dismissTag.count = 0L;
                StyleDataHolder componentHolder2 = this.componentHolder;
                AtmosphereData data = componentHolder2 != null ? (AtmosphereData) componentHolder2.data : null;
                AtmosphereTagRefreshResult result = AtmospherePresenter.refreshAtmosphereTag$default(presenter2, 5, dismissTag, false, 0L, data != null ? data.isSoldOut() : false, null, 40);
                MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AtmosphereComponent: changeStatus dismiss: ").append(result.needShow).append(", ").append(result.showChanged)));
            }
        }
    }

    @Override
    public final void updateRemainTime(MuralStatus muralStatus, long remainTime) {
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AtmosphereComponent: updateRemainTime: ").append(muralStatus).append(", ").append(remainTime)));
        int status = muralStatus.getStatus();
        // Only status 8 is handled; the remaining time is stored on the data even when no
        // presenter exists yet.
        if (status == 8) {
            StyleDataHolder componentHolder2 = this.componentHolder;
            AtmosphereData data2 = componentHolder2 != null ? (AtmosphereData) componentHolder2.data : null;
            if (data2 != null) {
                data2.setRemainTime(remainTime);
            }
            AtmospherePresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                // Builds a type 5 tag from the countdown: count is the remaining time,
                // currentTimeStamp the flash sale begin time (0 without data), and
                // creatorLimitType and flashSaleId come from the flash sale info (0 and null
                // without it).
                AtmosphereTag itemTag = new AtmosphereTag();
                itemTag.tagType = 5;
                itemTag.count = remainTime;
                StyleDataHolder componentHolder3 = this.componentHolder;
                AtmosphereData data3 = componentHolder3 != null ? (AtmosphereData) componentHolder3.data : null;
                itemTag.currentTimeStamp = data3 != null ? data3.getFlashSaleBeginMillis() : 0L;
                StyleDataHolder componentHolder4 = this.componentHolder;
                AtmosphereData data4 = componentHolder4 != null ? (AtmosphereData) componentHolder4.data : null;
                FlashSaleAtmosphereInfo flashSaleInfo = data4 != null ? data4.getFlashSaleInfo() : null;
                itemTag.creatorLimitType = flashSaleInfo != null ? flashSaleInfo.creatorLimitType : 0;
                StyleDataHolder componentHolder5 = this.componentHolder;
                AtmosphereData data5 = componentHolder5 != null ? (AtmosphereData) componentHolder5.data : null;
                FlashSaleAtmosphereInfo flashSaleInfo1 = data5 != null ? data5.getFlashSaleInfo() : null;
                FlashSaleAtmosphereStock flashSaleStock = flashSaleInfo1 != null ? flashSaleInfo1.flashSaleAtmosphereStock : null;
                // Overwrites stockLimit on the stock object held by the flash sale info itself, so
                // later readers of that info see the same limit, 0 when no data is bound.
                if (flashSaleStock != null) {
                    StyleDataHolder componentHolder6 = this.componentHolder;
                    AtmosphereData data6 = componentHolder6 != null ? (AtmosphereData) componentHolder6.data : null;
                    flashSaleStock.stockLimit = data6 != null ? data6.getFlashSaleStockLimit() : 0;
                }
                itemTag.flashSaleStock = flashSaleStock;
                StyleDataHolder componentHolder7 = this.componentHolder;
                AtmosphereData data7 = componentHolder7 != null ? (AtmosphereData) componentHolder7.data : null;
                FlashSaleAtmosphereInfo flashSaleInfo2 = data7 != null ? data7.getFlashSaleInfo() : null;
                itemTag.flashSaleId = flashSaleInfo2 != null ? flashSaleInfo2.activityId : null;
                StyleDataHolder componentHolder8 = this.componentHolder;
                AtmosphereData data8 = componentHolder8 != null ? (AtmosphereData) componentHolder8.data : null;
                boolean soldOut = data8 != null ? data8.isSoldOut() : false;
                // This call passes true and 550 where refreshData passes false and 0; for example
                // a remainTime of 3000 yields a tag of type 5 with count 3000 and the bound
                // sold-out state.
                AtmosphereTagRefreshResult result = AtmospherePresenter.refreshAtmosphereTag$default(presenter2, 5, itemTag, true, 550L, soldOut, null, 32);
                if (result.needShow && result.showChanged) {
                    Map<String, String> showParams = result.labelParams;
                    if (showParams != null) {
                        reportLabelShow(showParams);
                    }
                }
            }
        }
    }

    @Override
    public final void animateStock(MuralStatus muralStatus, FlashSaleAtmosphereStock flashSaleAtmosphereStock, List<Animator> animators) {
        // Only status 8 is handled, and only once a presenter exists.
        if (muralStatus.getStatus() == 8) {
            AtmospherePresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                StyleDataHolder componentHolder2 = this.componentHolder;
                AtmosphereData data = componentHolder2 != null ? (AtmosphereData) componentHolder2.data : null;
                FlashSaleAtmosphereInfo info = data != null ? data.getFlashSaleInfo() : null;
                FlashSaleAtmosphereStock currentStock = info != null ? info.flashSaleAtmosphereStock : null;
                // The activity counts as ended only when the currently bound stock has
                // activityStockStatus 3; the incoming stock is not consulted for this check.
                boolean activityEnded = currentStock != null && currentStock.activityStockStatus == 3;
                AtmosphereTagRefreshResult result = presenter2.refreshFlashSaleStock(flashSaleAtmosphereStock, animators, activityEnded);
                // refreshFlashSaleStock may return null, which is treated as nothing to report.
                if (result != null && result.needShow && result.showChanged) {
                    Map<String, String> showParams = result.labelParams;
                    if (showParams != null) {
                        reportLabelShow(showParams);
                    }
                }
            }
        }
    }

    @Override
    public final Map<String, String> getTrackParams() {
        // Common params are empty, so this equals getExtraParams; with no presenter both are
        // empty.
        return MapUtilsKt.plus(getCommonParams(), getExtraParams());
    }

    @Override
    public final Map<String, String> getExtraParams() {
        AtmospherePresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            return presenter2.getTrackParams(true);
        }
        return MapUtilsKt.emptyMap();
    }

    /**
     * Builds the label-show event from two style provider extras, event_helper and show_params,
     * plus the presenter's label parameters, and reports it through EventTracker.
     */
    public final void reportLabelShow(Map<String, String> labelParams) {
        ComponentStyleProvider componentStyleProvider = this.styleProvider;
        Object extra = componentStyleProvider != null ? componentStyleProvider.getExtra("event_helper") : null;
        boolean z = false;
        // Extras of the wrong type are discarded, so a missing or mistyped event_helper simply
        // skips live_role.
        if (!(extra instanceof EventHelper)) {
            extra = null;
        }
        EventHelper eventHelper2 = (EventHelper) extra;
        ComponentStyleProvider componentStyleProvider2 = this.styleProvider;
        Object extra2 = componentStyleProvider2 != null ? componentStyleProvider2.getExtra("show_params") : null;
        if (!(extra2 instanceof Map)) {
            extra2 = null;
        }
        Map map = (Map) extra2;
        // Without show_params a new empty map is used, so the event then carries only the label
        // parameters.
        if (map == null) {
            map = new LinkedHashMap();
        }
        if (eventHelper2 != null) {
            z = true;
        }
        if (z) {
            String param = eventHelper2 != null ? eventHelper2.getParam("live_role") : null;
            if (param != null) {
                // live_role is added only when the helper returns a non-null value for it.
                labelParams = MapUtilsKt.plusPair(labelParams, new Pair("live_role", param));
            }
        }
        // Provider show params go first and labelParams second in the merge.
        EventTracker.report("livesdk_tiktokec_label_show", MapUtilsKt.plus(map, labelParams));
    }

    /**
     * Ignores state changes; this component reacts through changeStatus, updateRemainTime and
     * animateStock instead.
     */
    @Override
    public final void stateChanged(int i) {
    }

    /**
     * No-op; handler cleanup happens in onUnbind and in the sold-out branches of refreshData.
     */
    @Override
    public final void clear() {
    }

    @Override
    public final void applyStyle(AbsMuralComponentStyle muralComponentStyle) {
        super.applyStyle(muralComponentStyle);
    }

    @Override
    public final void onUnbind() {
        // Resets handlers after the superclass unbind; the presenter itself is kept and reused by
        // the next refreshData.
        super.onUnbind();
        AtmospherePresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.resetAllHandlers();
        }
    }
}
