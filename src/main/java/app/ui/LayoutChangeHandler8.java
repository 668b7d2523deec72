/*
 * Routes View layout-change callbacks to one of twenty-three static handlers, chosen by the kind
 * code fixed at construction. Each handler casts the shared target to the type that handler
 * expects. Most handlers compare the new bounds or a measured size against a value cached on the
 * target. Only when it differs do they store the new value and then request a relayout, post an
 * event or schedule delayed work. Some handlers act once: they detach the listener on the first
 * callback, or fill a cached rectangle that blocks every later pass while it stays non-null. A
 * kind paired with a target of the wrong type fails with ClassCastException on the first callback.
 */
package app.ui;

import runnables.IndexedRunnable;

import android.view.View;

import com.bytedance.android.live.InteractiveZoneRightGroupLeftBarrierMargin;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.EmoteEditDialogFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageEditDialogFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageListPreviewDialogFragment;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper;

/**
 * Layout-change listener shared by several views; {@code kind} selects which handler runs.
 */
public class LayoutChangeHandler8 implements View.OnLayoutChangeListener {
    /**
     * The object every handler acts on. It is cast to a kind-specific type on each callback, so it
     * must match the kind. Being public and non-final, it can be replaced after construction.
     */
    public Object target;

    /**
     * Selects the branch in onLayoutChange. Values 0 to 22 are handled; any other value turns
     * every callback into a no-op.
     */
    public final int kind;

    /**
     * Stores both values without checks. A mismatched target surfaces only as a ClassCastException
     * inside the first layout callback. A null target gives a NullPointerException there, since
     * every handler dereferences it.
     */
    public LayoutChangeHandler8(Object target, int kind) {
        super();

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Each case forwards this listener and all nine callback arguments unchanged and returns.
        // Because kind is final, one instance always takes the same branch.
        switch (this.kind) {
            case 0: {
                setEmoteDisplayWindow((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 1: {
                setPreviewDisplayWindow((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 2: {
                setSpotlightDisplayWindow((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 3: {
                dispatchShrinkMargin((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 4: {
                updateGiftTraySpacing((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 5: {
                updateBottomSpacing((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 6: {
                updatePublicScreenHeight((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 7: {
                updateBattleTaskSpacing((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 8: {
                updateContentSpacing((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 9: {
                updateAnchorPanelPosition((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 10: {
                refreshSearchPanel((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 11: {
                updateSubEmojiHeight((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 12: {
                trackScrollPosition((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 13: {
                trackScrollOffset((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 14: {
                updateLiveEmojiHeight((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 15: {
                onTopBarLayout((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 16: {
                autoPlayNestedCard((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 17: {
                autoPlayAdBrandCard((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 18: {
                updatePgcEmojiHeight((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 19: {
                updateTextSize((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 20: {
                refreshShortcut((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 21: {
                setSceneryDisplayWindow((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
            case 22: {
                setCoverDisplayWindow((LayoutChangeHandler8)this,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom);
                return;
            }
        }
    }

    /**
     * Ignores the bounds entirely, so any layout pass of the view triggers a refresh, even one
     * where nothing moved.
     */
    public static final void refreshShortcut(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        ((ShortcutRefresher) layoutChangeHandler8.target).refresh();
    }

    /**
     * Like refreshShortcut, calls postAttach on every layout pass regardless of geometry.
     */
    public static final void refreshSearchPanel(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        ((SearchPanelRefresher) layoutChangeHandler8.target).postAttach();
    }

    public static final void updateBattleTaskSpacing(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // The height is the absolute difference of the vertical edges: top 120 and bottom 300 give
        // 180.
        int height=Math.abs(top - bottom);
        // A zero height, as for a collapsed view, is ignored, so the stored spacing keeps its last
        // positive value.
        if (height > 0) {
            // Relayout is requested only when the height really changed, so repeated passes at the
            // same height cost nothing.
            if (height != ((AutoplayLayoutController) layoutChangeHandler8.target).battleTaskGuideSpacing) {
                ((AutoplayLayoutController) layoutChangeHandler8.target).battleTaskGuideSpacing = height;
                // The field is written before relayout is called, so the controller already holds
                // the new spacing when relayout runs.
                AutoplayLayoutController.relayout((AutoplayLayoutController) layoutChangeHandler8.target, false, false, 3);
            }
        }

    }

    public static final void updateContentSpacing(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        int height=Math.abs(top - bottom);
        // Unlike the battle-task and gift-tray handlers, a change of top alone also forces the
        // update, even at zero or unchanged height. For example, a move from top 100 to 140 with
        // height staying 60 still stores 60 and relayouts. A collapse to height 0 with a moved top
        // stores 0.
        if ((height > 0 && height != ((AutoplayLayoutController) layoutChangeHandler8.target).contentSpacing) || top!= oldTop) {
            ((AutoplayLayoutController) layoutChangeHandler8.target).contentSpacing = height;
            AutoplayLayoutController.relayout((AutoplayLayoutController) layoutChangeHandler8.target, false, false, 3);
        }

    }

    public static final void updateAnchorPanelPosition(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        AutoplayLayoutController autoplayLayoutController=(AutoplayLayoutController) layoutChangeHandler8.target;
        // Space below is the container height minus this view's bottom edge: container 1920 and
        // bottom 1500 give 420.
        int spaceBelow=autoplayLayoutController.liveRoom.getContainer().getHeight() - bottom;
        // Saved before overwriting so the relayout call below can be told whether the position was
        // zero before this pass.
        int previousPosition=autoplayLayoutController.anchorPanelPosition;
        // One of two tray offsets is subtracted, picked by the small-tray setting. With 420 below
        // and an offset of 100 this gives 320.
        int trayAdjusted=spaceBelow - (LiveMultiGuestGiftTrayOptSetting.INSTANCE.isSmallTrayOnPublicScreen() ? autoplayLayoutController.smallTrayOffset : autoplayLayoutController.liveRoom.trayOffset);
        // The room's extra offset is subtracted next, so an extra offset of 20 leaves 300. No
        // clamp is applied, so the stored position can be negative.
        autoplayLayoutController.anchorPanelPosition = trayAdjusted - autoplayLayoutController.liveRoom.extraOffset;
        // The position is stored on every pass, but relayout runs only while trayAnimated is true.
        // Its second argument is true only when the previous position was zero.
        if (autoplayLayoutController.trayAnimated) {
            AutoplayLayoutController.relayout(autoplayLayoutController, false, previousPosition == 0, 1);
        }
    }

    public static final void updateBottomSpacing(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        int height=Math.abs(top - bottom);
        // Same rule as updateContentSpacing: a changed positive height or a moved top stores the
        // height and relayouts, so zero can be stored here.
        if ((height > 0 && height != ((AutoplayLayoutController) layoutChangeHandler8.target).bottomSpacing) || top!= oldTop) {
            ((AutoplayLayoutController) layoutChangeHandler8.target).bottomSpacing = height;
            AutoplayLayoutController.relayout((AutoplayLayoutController) layoutChangeHandler8.target, false, false, 3);
        }

    }

    public static final void updateGiftTraySpacing(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        int height=Math.abs(top - bottom);
        // Same rule as updateBattleTaskSpacing, applied to the gift-tray spacing field: zero
        // heights are skipped and only a changed height relayouts.
        if (height > 0) {
            if (height != ((AutoplayLayoutController) layoutChangeHandler8.target).giftTrayExtraSpacing) {
                ((AutoplayLayoutController) layoutChangeHandler8.target).giftTrayExtraSpacing = height;
                AutoplayLayoutController.relayout((AutoplayLayoutController) layoutChangeHandler8.target, false, false, 3);
            }
        }

    }

    public static final void updateSubEmojiHeight(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Acts only when the callback view's own height changed between passes and the fragment
        // has both a content view and a keyboard height event. The height compared and posted is
        // the content view's measured height, not the callback view's. It must be positive and
        // differ from lastHeight, so an unchanged height is not posted again.
        if (oldBottom - oldTop != bottom - top && (((SubEmojiInputDialogFragment) layoutChangeHandler8.target).contentView!= null && ((SubEmojiInputDialogFragment) layoutChangeHandler8.target).keyboardHeightEvent != null && ((SubEmojiInputDialogFragment) layoutChangeHandler8.target).keyboardHeightEvent.lastHeight != ((SubEmojiInputDialogFragment) layoutChangeHandler8.target).contentView.getMeasuredHeight() && ((SubEmojiInputDialogFragment) layoutChangeHandler8.target).contentView.getMeasuredHeight() > 0)) {
            SubEmojiInputDialogFragment fragment=(SubEmojiInputDialogFragment) layoutChangeHandler8.target;
            int measuredHeight=fragment.contentView.getMeasuredHeight();
            // Recording the height before posting makes the dedupe check above compare against it
            // on the next pass.
            fragment.keyboardHeightEvent.lastHeight = measuredHeight;
            // Posts the measured height paired with the event's animationId through the shared
            // event bus instance.
            EventBus10.getInstance().post(new IntPair2(fragment.contentView.getMeasuredHeight(), fragment.keyboardHeightEvent.animationId));
        }

    }

    public static final void updatePgcEmojiHeight(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Same checks and flow as updateSubEmojiHeight, applied to the PGC fragment's content view
        // and keyboard height event.
        if (oldBottom - oldTop != bottom - top && (((PGCSubEmojiInputDialogFragment) layoutChangeHandler8.target).contentView!= null && ((PGCSubEmojiInputDialogFragment) layoutChangeHandler8.target).keyboardHeightEvent != null && ((PGCSubEmojiInputDialogFragment) layoutChangeHandler8.target).keyboardHeightEvent.lastHeight != ((PGCSubEmojiInputDialogFragment) layoutChangeHandler8.target).contentView.getMeasuredHeight() && ((PGCSubEmojiInputDialogFragment) layoutChangeHandler8.target).contentView.getMeasuredHeight() > 0)) {
            PGCSubEmojiInputDialogFragment fragment=(PGCSubEmojiInputDialogFragment) layoutChangeHandler8.target;
            int measuredHeight=fragment.contentView.getMeasuredHeight();
            fragment.keyboardHeightEvent.lastHeight = measuredHeight;
            EventBus10.getInstance().post(new IntPair2(fragment.contentView.getMeasuredHeight(), fragment.keyboardHeightEvent.animationId));
        }

    }

    public static final void updateLiveEmojiHeight(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // A pass where the callback view kept its height (old height equals new height) is ignored
        // before the fragment is consulted.
        if (oldBottom - oldTop != bottom - top) {
            // Both the panel body and the last keyboard state must exist; otherwise nothing is
            // read or posted.
            if ((((LiveEmojiInputDialogFragment) layoutChangeHandler8.target).panelBody!= null) && ((LiveEmojiInputDialogFragment) layoutChangeHandler8.target).lastKeyboardState != null) {
                // The panel height is read once and reused for the comparison, the stored value
                // and the posted event.
                int panelHeight=((LiveEmojiInputDialogFragment) layoutChangeHandler8.target).getPanelHeight();
                // Zero heights and heights equal to the last posted one are skipped. Going 300,
                // 300, 0, 420 posts only 300 and 420.
                if (((LiveEmojiInputDialogFragment) layoutChangeHandler8.target).lastKeyboardState.lastHeight != panelHeight && panelHeight > 0) {
                    ((LiveEmojiInputDialogFragment) layoutChangeHandler8.target).lastKeyboardState.lastHeight = panelHeight;
                    EventBus10.getInstance().post(new IntPair2(panelHeight, ((LiveEmojiInputDialogFragment) layoutChangeHandler8.target).lastKeyboardState.animationId));
                }
            }
        }

    }

    public static final void updatePublicScreenHeight(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        int height=Math.abs(top - bottom);
        // Since abs never yields a negative value, the first test reduces to a change in height. A
        // stored height of zero or a moved top also lets the update through.
        if ((height >= 0 && height != ((AutoplayLayoutController) layoutChangeHandler8.target).publicScreenHeight) || ((AutoplayLayoutController) layoutChangeHandler8.target).publicScreenHeight == 0 || top != oldTop) {
            AutoplayLayoutController autoplayLayoutController=(AutoplayLayoutController) layoutChangeHandler8.target;
            // The height is stored whatever the flag below says, so a later relayout sees the
            // latest value even when this pass skipped it.
            autoplayLayoutController.publicScreenHeight = height;
            // Only relayout while the public screen is flagged as too short.
            if (BooleanHelper.isTrue((Boolean) autoplayLayoutController.liveRoom.getDataChannel().get(PublicScreenHeightInsufficient.class))) {
                AutoplayLayoutController.relayout((AutoplayLayoutController) layoutChangeHandler8.target, false, false, 3);
            }
        }
    }

    public static final void autoPlayNestedCard(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Detaching comes first, so this handler runs for one layout pass per registration,
        // including the passes that return early.
        view.removeOnLayoutChangeListener(layoutChangeHandler8);
        // Nothing happens unless autoplay is pending. The flag is not cleared here.
        if (((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).pendingAutoPlay) {
            // An already active target ends the handler without resolving another.
            if (((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).activeTarget != null) {
                return;
            }

            // The resolver searches the recycler view, with 0 as its second argument, restricted
            // to the ability map's keys. The result is then looked up in that same map.
            Identifiable resolved=((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).targetResolver.resolveTarget(((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).recyclerView, 0, ((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).getAbilityMap().keySet());
            if (resolved != null) {
                SearchServiceCenter$AutoPlayAbility ability=(SearchServiceCenter$AutoPlayAbility) ((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).getAbilityMap().get(resolved);
                // A resolved target with no ability entry ends without playing anything.
                if (ability != null) {
                    ((SearchNestedAutoplayCardHelper) layoutChangeHandler8.target).playAbility(ability);
                    return;
                }
            }
        }

    }

    public static final void autoPlayAdBrandCard(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Also detaches itself first, so it runs on a single layout pass per registration.
        view.removeOnLayoutChangeListener(layoutChangeHandler8);
        // Same flow as autoPlayNestedCard, gated by autoPlayEnabled instead of pendingAutoPlay.
        if (((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).autoPlayEnabled) {
            if (((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).activeTarget != null) {
                return;
            }

            Identifiable resolved=((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).targetResolver.resolveTarget(((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).recyclerView, 0, ((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).getAbilityMap().keySet());
            // A null result from the resolver stops here, before any map lookup.
            if (resolved == null) {
                return;
            }

            SearchServiceCenter$AutoPlayAbility ability=(SearchServiceCenter$AutoPlayAbility) ((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).getAbilityMap().get(resolved);
            // Only a non-null ability is played; a key without an entry is silently ignored.
            if (ability != null) {
                ((SearchAdBrandZoneNestedAutoplayCardHelper) layoutChangeHandler8.target).playAbility(ability);
            }
        }

    }

    public static final void updateTextSize(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // The bounds are ignored; the view's current text size is read on each layout pass.
        float textSize=((AutoSizeTextView2) layoutChangeHandler8.target).getTextSize();
        // A zero size leaves the cached textSize untouched. A non-zero size that differs replaces
        // it.
        if (textSize != 0) {
            if (textSize != ((AutoSizeTextView2) layoutChangeHandler8.target).textSize) {
                ((AutoSizeTextView2) layoutChangeHandler8.target).textSize = textSize;
            }
        }

    }

    public static final void trackScrollOffset(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // The left edge from the callback serves as the tracked offset. An unchanged left returns
        // without scheduling anything.
        if (((ScrollTracker) layoutChangeHandler8.target).lastOffset == left) {
            return;
        }

        ((ScrollTracker) layoutChangeHandler8.target).lastOffset = left;
        if (((ScrollTracker) layoutChangeHandler8.target).trackedView != null) {
            // Each changed left posts another runnable of index 37 on the tracked view with a
            // delay of 350. Nothing here cancels earlier posts. A null tracked view still has its
            // offset recorded.
            HandlerHook.viewPostDelay(((ScrollTracker) layoutChangeHandler8.target).trackedView, new IndexedRunnable((ScrollTracker) layoutChangeHandler8.target,37),350L);
        }

    }

    public static final void trackScrollPosition(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // The move of the left edge since the previous pass is compared with the threshold, and
        // lastScrollY is updated in both branches. With threshold 10 and last 100, a new left of
        // 108 only records 108. A new left of 115 records 115 and posts work.
        if (Math.abs(left - ((ScrollTracker) layoutChangeHandler8.target).lastScrollY) <= ((Number)((ScrollTracker) layoutChangeHandler8.target).threshold.getValue()).intValue()) {
            ((ScrollTracker) layoutChangeHandler8.target).lastScrollY = left;
        } else {
            ((ScrollTracker) layoutChangeHandler8.target).lastScrollY = left;
            if (((ScrollTracker) layoutChangeHandler8.target).trackedView != null) {
                // Like trackScrollOffset, posts with a delay of 350, but with runnable index 34.
                HandlerHook.viewPostDelay(((ScrollTracker) layoutChangeHandler8.target).trackedView, new IndexedRunnable((ScrollTracker) layoutChangeHandler8.target,34),350L);
            }
        }

    }

    public static final void onTopBarLayout(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Removing itself before the update means the top bar is updated after the first layout
        // pass only.
        view.removeOnLayoutChangeListener(layoutChangeHandler8);
        ((InteractiveTopBarWidget) layoutChangeHandler8.target).updateTopBar(true);
    }

    /**
     * Publishes the view's left edge into the data channel under the barrier-margin key on every
     * pass, even when left is unchanged.
     */
    public static final void dispatchShrinkMargin(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        ((PublicScreenShrinkSpec) layoutChangeHandler8.target).context.getDataChannel().put(InteractiveZoneRightGroupLeftBarrierMargin.class, left);
    }

    public static final void setSpotlightDisplayWindow(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // visibleRect acts as a run-once guard. After the edit view's visible rectangle is
        // captured and passed to the window controller, later passes do nothing until the field is
        // null again.
        if (((SpotlightImageEditDialogFragment) layoutChangeHandler8.target).visibleRect == null) {
            ((SpotlightImageEditDialogFragment) layoutChangeHandler8.target).visibleRect = ((SpotlightImageEditDialogFragment) layoutChangeHandler8.target).getEditView().getVisibleRect();
            ((SpotlightImageEditDialogFragment) layoutChangeHandler8.target).getWindowController().setDisplayWindowRect(((SpotlightImageEditDialogFragment) layoutChangeHandler8.target).visibleRect);
        }

    }

    public static final void setPreviewDisplayWindow(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Same run-once guard keyed on cropRect: the crop view's visible rectangle is captured and
        // passed to the zoom view.
        if (((SpotlightImageListPreviewDialogFragment) layoutChangeHandler8.target).cropRect == null) {
            ((SpotlightImageListPreviewDialogFragment) layoutChangeHandler8.target).cropRect = ((SpotlightImageListPreviewDialogFragment) layoutChangeHandler8.target).getCropView().getVisibleRect();
            ((SpotlightImageListPreviewDialogFragment) layoutChangeHandler8.target).getZoomView().setDisplayWindowRect(((SpotlightImageListPreviewDialogFragment) layoutChangeHandler8.target).cropRect);
        }

    }

    public static final void setEmoteDisplayWindow(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Same run-once capture as setSpotlightDisplayWindow, for the emote edit fragment.
        if (((EmoteEditDialogFragment) layoutChangeHandler8.target).visibleRect == null) {
            ((EmoteEditDialogFragment) layoutChangeHandler8.target).visibleRect = ((EmoteEditDialogFragment) layoutChangeHandler8.target).getEditView().getVisibleRect();
            ((EmoteEditDialogFragment) layoutChangeHandler8.target).getWindowController().setDisplayWindowRect(((EmoteEditDialogFragment) layoutChangeHandler8.target).visibleRect);
        }

    }

    public static final void setSceneryDisplayWindow(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Same run-once capture, with the rectangle taken from rectProvider and passed to
        // displayWindowController.
        if (((SceneryCropView) layoutChangeHandler8.target).visibleRect == null) {
            ((SceneryCropView) layoutChangeHandler8.target).visibleRect = ((SceneryCropView) layoutChangeHandler8.target).rectProvider.getVisibleRect();
            ((SceneryCropView) layoutChangeHandler8.target).displayWindowController.setDisplayWindowRect(((SceneryCropView) layoutChangeHandler8.target).visibleRect);
        }

    }

    public static final void setCoverDisplayWindow(LayoutChangeHandler8 layoutChangeHandler8,View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
        // Same run-once capture as setSceneryDisplayWindow, for the cover crop view.
        if (((CoverCropView) layoutChangeHandler8.target).visibleRect == null) {
            ((CoverCropView) layoutChangeHandler8.target).visibleRect = ((CoverCropView) layoutChangeHandler8.target).rectProvider.getVisibleRect();
            ((CoverCropView) layoutChangeHandler8.target).displayWindowController.setDisplayWindowRect(((CoverCropView) layoutChangeHandler8.target).visibleRect);
        }

    }
}
