/*
 * Packs a deferred call into a Runnable. The constructor stores a case number plus an untyped
 * target, an untyped argument and an int index. run() dispatches on the case number to one static
 * handler, which casts those fields back to the types it needs. The cases settle several sheet
 * behaviors to a state, snap to or report a center selection, push prompt inspiration data to
 * scene actions, adjust a level bar, fan download progress out to listeners and destroy a pager
 * item. Most handlers wrap their work in TraceLogger begin/end markers and pass any throwable to
 * ExceptionFilter.
 */
package Y;

import X.AIPlaygroundPromptActions;
import X.AIPlaygroundPromptScene;
import X.AdjustPercentBarListener2;
import X.CenterSelectionScene;
import X.EffectActionListener3;
import X.EffectItem8;
import X.ExceptionFilter;
import X.LevelAdjustBar;
import X.ListUtils17;
import X.ProgressCallback15;
import X.SelectionListener15;
import X.TraceLogger;
import X.ViewUtils5;

import android.view.View;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetBehavior;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior;
import com.bytedance.tux.behavior.TopSheetBehavior;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel;
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * Which of target and argument holds which object differs from case to case, so the casts in each
 * handler define the contract for its caseId.
 */
public class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int caseId;
    /**
     * Holds the View being settled in cases 1, 3, 5 and 8, and the TopSheetBehavior in case 2; in
     * the other cases it is the receiver or host object.
     */
    public Object target;
    /**
     * Holds the sheet behavior in cases 1, 3, 5 and 8, the View in case 2, the callback in case 0,
     * the listener to install in case 4, the prompt scene in cases 6 and 7, the Effect in case 10
     * and the pager item in case 11.
     */
    public Object argument;
    /**
     * Integer payload: a sheet state, a list position, a level or a download progress, depending
     * on the case.
     */
    public int index;

    @Override // java.lang.Runnable
    public final void run() {
        // A caseId outside 0 to 11 matches no branch, so run() does nothing.
        int i = this.caseId;
        if (i == 0) {
            runAdjustLevel(this);
            return;
        }
        if (i == 1) {
            runSettleCreative(this);
            return;
        }
        if (i == 2) {
            runSettleTop(this);
            return;
        }
        if (i == 3) {
            runStartSearchSettling(this);
            return;
        }
        if (i == 4) {
            runSnapCenterSelection(this);
            return;
        }
        if (i == 5) {
            runStartViewPagerSettling(this);
            return;
        }
        if (i == 6) {
            runLoadInspiration(this);
            return;
        }
        if (i == 7) {
            runRefreshInspiration(this);
            return;
        }
        if (i == 8) {
            runSettleLive(this);
        } else if (i == 9) {
            runNotifyCenterScroll(this);
        } else if (i == 10) {
            runEffectProgress(this);
        } else if (i == 11) {
            runDestroyPagerItem(this);
        }
    }

    @Override
    public String toString() {
        // Prefixes the case number so that a posted instance shows which branch it will take;
        // caseId 3 gives "3_" followed by Object's default class@hash text.
        return this.caseId + "_" + super.toString();
    }

    /**
     * The int index comes before the case number, so new ActionRunnable(scene, listener, 2, 4)
     * snaps the scene to position 2 through case 4.
     */
    public ActionRunnable(Object obj, Object obj2, int i, int i2) {
        this.caseId = i2;
        this.target = obj;
        this.argument = obj2;
        this.index = i;
    }

    /**
     * Stores the controller as target, the first Effect as argument and i as progress, the layout
     * that case 10 reads; only the first Effect is kept.
     */
    public ActionRunnable(EffectDownloadController effectDownloadController, Effect effect, Effect effect2, int i, int i2) {
        this.caseId = i2;
        this.target = effectDownloadController;
        this.argument = effect;
        this.index = i;
    }

    /**
     * The single int becomes the case number, and index is always 4, so the handler passes 4 as
     * the state. The behavior goes in argument and the view in target, the layout that cases 3, 5
     * and 8 expect.
     */
    public ActionRunnable(ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior, View view, int i) {
        this.caseId = i;
        this.argument = viewPagerBottomSheetBehavior;
        this.target = view;
        this.index = 4;
    }

    /**
     * Reports index as a selection with false as the second argument, but only when the scene's
     * item list exists and ListProtector.get returns a non-null item at that position.
     */
    public static final void runNotifyCenterScroll(ActionRunnable actionRunnable) {
        TraceLogger.begin("CenterSelectionView@80dd.<init>$1$onScrollStateChanged$1$1");
        try {
            List<EffectItem8> list = ((CenterSelectionScene) actionRunnable.target).effectItems;
            if (list != null && (EffectItem8) ListProtector.get(list, actionRunnable.index) != null) {
                int selected = actionRunnable.index;
                SelectionListener15 selectionListener = ((CenterSelectionScene) actionRunnable.target).selectionListener;
                if (selectionListener != null) {
                    selectionListener.onItemSelected(selected, false);
                }
            }
        } catch (Throwable th) {
            // When ExceptionFilter does not report a throwable as handled, it is rethrown and the
            // TraceLogger.end below is skipped. A handled throwable is swallowed and the trace
            // closes normally.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.<init>$1$onScrollStateChanged$1$1");
    }

    /**
     * Casts argument to the behavior and target to the View, the reverse of case 2, so the two
     * fields cannot be swapped between these handlers.
     */
    public static final void runSettleLive(ActionRunnable actionRunnable) {
        TraceLogger.begin("LiveBottomSheetBehavior@e6e1.settleToStatePendingLayout$1");
        try {
            ((LiveBottomSheetBehavior) actionRunnable.argument).settleToState((View) actionRunnable.target, actionRunnable.index);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveBottomSheetBehavior@e6e1.settleToStatePendingLayout$1");
    }

    /**
     * Reads the visible chips once and publishes them before reporting index as the selected one,
     * so onInspirationsUpdated runs before onIndexSelected.
     */
    public static final void runRefreshInspiration(ActionRunnable actionRunnable) {
        TraceLogger.begin("AIPlaygroundPromptScene@573b.refreshTextInspiration$1$run$$inlined$doOnPreDraw$1");
        try {
            List<AIPlaygroundChipsModel> visibleChips = ((AIPlaygroundPromptScene) actionRunnable.argument).getVisibleChips();
            ((AIPlaygroundPromptActions) ((AIPlaygroundPromptScene) actionRunnable.argument).getActions()).onInspirationsUpdated.invoke(visibleChips);
            ((AIPlaygroundPromptActions) ((AIPlaygroundPromptScene) actionRunnable.argument).getActions()).onIndexSelected.invoke(Integer.valueOf(actionRunnable.index));
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AIPlaygroundPromptScene@573b.refreshTextInspiration$1$run$$inlined$doOnPreDraw$1");
    }

    /**
     * Passes three values to onLoadInspiration: the adapter holder's item ids converted by
     * ListUtils17.toIds, the index boxed as an Integer, and the currently visible chips.
     */
    public static final void runLoadInspiration(ActionRunnable actionRunnable) {
        TraceLogger.begin("AIPlaygroundPromptScene@573b.loadInspirationText$1$run$$inlined$doOnPreDraw$1");
        try {
            List<AIPlaygroundChipsModel> visibleChips = ((AIPlaygroundPromptScene) actionRunnable.argument).getVisibleChips();
            ((AIPlaygroundPromptActions) ((AIPlaygroundPromptScene) actionRunnable.argument).getActions()).onLoadInspiration.invoke(ListUtils17.toIds(((AIPlaygroundPromptScene) actionRunnable.argument).getFlexChipAdapter().holder.itemIds), Integer.valueOf(actionRunnable.index), visibleChips);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AIPlaygroundPromptScene@573b.loadInspirationText$1$run$$inlined$doOnPreDraw$1");
    }

    public static final void runStartViewPagerSettling(ActionRunnable actionRunnable) {
        TraceLogger.begin("ViewPagerBottomSheetBehavior@9e5a.setState$1");
        try {
            ((ViewPagerBottomSheetBehavior) actionRunnable.argument).startSettlingAnimation((View) actionRunnable.target, actionRunnable.index);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerBottomSheetBehavior@9e5a.setState$1");
    }

    public static final void runSettleCreative(ActionRunnable actionRunnable) {
        TraceLogger.begin("CreativeBottomSheetBehavior@d3db.settleToStatePendingLayout$1");
        try {
            ((CreativeBottomSheetBehavior) actionRunnable.argument).settleToState((View) actionRunnable.target, actionRunnable.index);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CreativeBottomSheetBehavior@d3db.settleToStatePendingLayout$1");
    }

    /**
     * Starts a smooth scroll to index, then replaces the scene's selection listener with argument
     * and records index as selectedIndex. The listener is not invoked here.
     */
    public static final void runSnapCenterSelection(ActionRunnable actionRunnable) {
        TraceLogger.begin("CenterSelectionView@80dd.setSelectionSilent$1");
        try {
            ((CenterSelectionScene) actionRunnable.target).recycler.smoothScrollToPosition(actionRunnable.index);
            CenterSelectionScene centerSelectionScene = (CenterSelectionScene) actionRunnable.target;
            centerSelectionScene.selectionListener = (SelectionListener15) actionRunnable.argument;
            centerSelectionScene.selectedIndex = actionRunnable.index;
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.setSelectionSilent$1");
    }

    /**
     * Here target is the behavior and argument is the View, the opposite of cases 1, 3, 5 and 8.
     */
    public static final void runSettleTop(ActionRunnable actionRunnable) {
        TraceLogger.begin("TopSheetBehavior@52f8.settleToStatePendingLayout$1");
        try {
            ((TopSheetBehavior) actionRunnable.target).settleToState((View) actionRunnable.argument, actionRunnable.index);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TopSheetBehavior@52f8.settleToStatePendingLayout$1");
    }

    public static final void runStartSearchSettling(ActionRunnable actionRunnable) {
        TraceLogger.begin("SearchBottomSheetBehavior@c506.setState$2");
        try {
            ((SearchBottomSheetBehavior) actionRunnable.argument).startSettlingAnimation((View) actionRunnable.target, actionRunnable.index);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchBottomSheetBehavior@c506.setState$2");
    }

    /**
     * This handler has no try/catch, so a throwable propagates and TraceLogger.end is not reached.
     */
    public static final void runAdjustLevel(ActionRunnable actionRunnable) {
        AdjustPercentBarListener2 adjustPercentBarListener2 = (AdjustPercentBarListener2) actionRunnable.target;
        int intValue = actionRunnable.index;
        ProgressCallback15 progressCallback15 = (ProgressCallback15) actionRunnable.argument;
        TraceLogger.begin("AdjustPercentBar@3327.setOnLevelChangeListener$1$onChanged$1L");
        LevelAdjustBar levelBar = adjustPercentBarListener2.levelBar;
        // Cancels any pending hide, then re-posts it with a 100 ms delay only when custom text is
        // set and the new value equals currentLevel. For example, with customText set and
        // currentLevel 50, a value of 50 schedules the hide, while 40 leaves no hide pending.
        levelBar.hostView.removeCallbacks(levelBar.hideRunnable);
        if (levelBar.customText != null && intValue == levelBar.currentLevel) {
            ViewUtils5.postDelayed(100L, levelBar.hostView, levelBar.hideRunnable);
        }
        // The callback receives the value in every case, after the hide has been scheduled or
        // cancelled.
        progressCallback15.onLevelChanged(intValue);
        TraceLogger.end("AdjustPercentBar@3327.setOnLevelChangeListener$1$onChanged$1L");
    }

    /**
     * Calls each listener in list order with the same Effect and progress. A throwable from one
     * listener ends the loop, so later listeners miss this update whether or not ExceptionFilter
     * handles it.
     */
    public static final void runEffectProgress(ActionRunnable actionRunnable) {
        TraceLogger.begin("EffectDownloadController@2473.callbackDownloadProgress$1");
        try {
            List<EffectActionListener3> listeners = ((EffectDownloadController) actionRunnable.target).listeners;
            Effect effect = (Effect) actionRunnable.argument;
            int progress = actionRunnable.index;
            for (EffectActionListener3 listener : listeners) {
                listener.onDownloadProgress(effect, progress);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EffectDownloadController@2473.callbackDownloadProgress$1");
    }

    /**
     * Hands the item back to the pager's adapter so it is destroyed at position index. There is no
     * exception filtering on this path.
     */
    public static final void runDestroyPagerItem(ActionRunnable actionRunnable) {
        VerticalViewPager viewPager = (VerticalViewPager) actionRunnable.target;
        int position = actionRunnable.index;
        Object item = actionRunnable.argument;
        int[] attrs = VerticalViewPager.ATTRS;
        TraceLogger.begin("VerticalViewPager@894f.populate$1L");
        viewPager.adapter.destroyItem(viewPager, position, item);
        TraceLogger.end("VerticalViewPager@894f.populate$1L");
    }
}
