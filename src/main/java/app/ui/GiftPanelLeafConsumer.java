/*
 * Handles a LeafCallbackEvent for a gift panel root widget by building the panel leaf tree once,
 * making sure gift pages are present, and emitting a page update to the widget's view model. When
 * the host layout has no leaf at the panel's z-index, it creates a GiftPanelLeaf and adds it to
 * the host. It then requests two or three sub-leaves in container ids of the panel's view: the top
 * bar, the recharge entrance and, on non-pad devices, the beacon bubble. Each step stamps its
 * start and finish times into ClickTimeTracker. Any other action type throws.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.GiftLeafRootWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelTopLeafNewArchSetting;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.android.widget.Widget;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GiftPanelLeafConsumer implements LeafConsumer {
    public final GiftLeafRootWidget widget;

    public GiftPanelLeafConsumer(GiftLeafRootWidget widget) {
            this.widget = widget;
        }

        @Override
        public final void accept(Object event) {
            LeafAction event0 = (LeafAction) event;
            if (!(event0 instanceof LeafCallbackEvent)) {
                throw new NoWhenBranchException();
            } else {
                Context ctx = this.widget.context;
                // With no context the whole action is skipped, including the page update.
                if (ctx != null) {
                    int zIndex = GiftPanelSubType.GIFT_PANEL_LEAF.getZIndex();
                    LeafHostLayout hostLayout = this.widget.getLeafHostLayout();
                    // The tree is built when there is no host layout or no leaf at the panel's
                    // z-index, so a later event finds the panel already present and skips building
                    // it.
                    if (hostLayout == null || !hostLayout.hasLeaf(zIndex)) {
                        // timestamps of each step of building the gift panel
                        ClickTimeTracker.panelLeafCreateStart = SystemClock.uptimeMillis();

                        GiftPanelLeaf panelLeaf = new GiftPanelLeaf(ctx);
                        GiftPanelState panelState = ((LeafCallbackEvent)event0).panelState;
                        // Balance comes from the event's panel state; a null state leaves it null.
                        panelLeaf.balance = panelState != null ? panelState.balance : null;

                        LeafHostLayout hostLayout1 = this.widget.getLeafHostLayout();
                        if (hostLayout1 != null) {
                            hostLayout1.addLeaf(panelLeaf, null);
                        }

                        ClickTimeTracker.panelLeafAdded = SystemClock.uptimeMillis();

                        ClickTimeTracker.topLeafCreateStart = SystemClock.uptimeMillis();

                        Widget basewwidget = this.widget;
                        WidgetCallback2 widgetCallback = basewwidget.widgetCallback;
                        if (widgetCallback != null) {
                            widgetCallback.getFragment();
                        }

                        // A feature setting chooses between two top-leaf implementations.
                        BaseGiftLeaf topLeaf = (LiveGiftPanelTopLeafNewArchSetting.INSTANCE.isEnabled()) ? new GiftPanelTopLeaf2(basewwidget.context) : new GiftPanelTopLeaf(basewwidget.context);

                        panelLeaf.addSubLeaf(R.id.wau, topLeaf);

                        // addSubLeaf only launches the attachment, so this and the other Added
                        // stamps record when attachment was requested, not when the child view is
                        // in place.
                        ClickTimeTracker.topLeafAdded = SystemClock.uptimeMillis();

                        ClickTimeTracker.rechargeLeafCreateStart = SystemClock.uptimeMillis();

                        BaseGiftLeaf rechargeLeaf = new GiftRechargeEntranceView(ctx);
                        panelLeaf.addSubLeaf(R.id.wat, rechargeLeaf);

                        ClickTimeTracker.rechargeLeafAdded = SystemClock.uptimeMillis();

                        // the beacon bubble is only added on non-pad devices
                        if (!ServiceLocator26.getService(IHostPad.class).isPad()) {
                            ClickTimeTracker.bubbleLeafCreateStart = SystemClock.uptimeMillis();
                            GiftBeaconBubbleLeaf bubbleLeaf = new GiftBeaconBubbleLeaf(ctx);
                            panelLeaf.addSubLeaf(R.id.bky, bubbleLeaf);
                            ClickTimeTracker.bubbleLeafAdded = SystemClock.uptimeMillis();
                        }

                    }

                    // Pages fall back to the gift manager's memory cache only when none are held,
                    // and to an empty list when the cache returns null; a non-empty list is not
                    // replaced here.
                    if (this.widget.pagesData.currentGiftPages.isEmpty()) {
                        GiftPagesData pagesData = this.widget.pagesData;
                        List<GiftPage> cachedPages = GiftManager.inst().getDataFromMemoryCache();
                        pagesData.currentGiftPages = cachedPages != null ? ListUtils.toList(cachedPages) : EmptyList.INSTANCE;
                    }
                    GiftLeafRootViewModel viewModel = this.widget.getViewModel();
                    if (viewModel != null) {
                        MainThreadEmitter<LeafUpdate> emitter = viewModel.updateEmitter;
                        if (emitter != null) {
                            LeafCallbackEvent callbackEvent = (LeafCallbackEvent)event0;
                            // The update carries the event's callback, tag and panel state with
                            // the current pages, and is emitted whether or not the panel tree was
                            // just built.
                            emitter.emit(new LeafPagesUpdate(callbackEvent.callback, this.widget.pagesData.currentGiftPages, callbackEvent.tag, callbackEvent.panelState));
                        }
                    }

                }
            }
        }
    }
