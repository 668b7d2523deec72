/*
 * Tells a tap apart from a long press on a view. On ACTION_DOWN it clears longPressHandled and
 * posts longPressTask to run after 200 ms, and on ACTION_UP or ACTION_CANCEL it removes the
 * pending task. On ACTION_UP the click action runs only if the long press has not already handled
 * the gesture. Whatever the action, the event is then offered to
 * CollectionPopupHelper.currentSheet, and the method returns true only if that sheet is showing
 * and consumes the touch. ACTION_DOWN can also start a background preload of the collection list.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollectionTouchListener implements View.OnTouchListener {
    public final Function0<Unit> clickAction;
    public final QuickFavoriteLongPressTask longPressTask;
    /**
     * The long-press task is built with this listener, which lets it reach this flag; it is reset
     * on each ACTION_DOWN so an earlier gesture cannot suppress a later tap.
     */
    public boolean longPressHandled;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v == null) {
            return false;
        }
        if (event == null) {
            return false;
        }
        Function0<Unit> action = this.clickAction;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.longPressHandled = false;
                // The preload runs only when both experiment settings are non-zero; if either is
                // 0, the touch is handled with no network call.
                if (((Number) QuickFavoriteExperiment.SETTING.getValue()).intValue() != 0
                        && ((Number) CollectionCoverPreloadExperiment.SETTING.getValue()).intValue() != 0) {
                    CollectionPopupHelper.INSTANCE.getClass();
                    try {
                        new CollectionCacheHolder().collectionApi
                                .queryCollections(0L, null, true, null, null, true, false, true)
                                .subscribeOn(SchedulerProvider.get())
                                .observeOn(SchedulerProvider.get())
                                .subscribe(PreloadSuccessConsumer.INSTANCE, PreloadCollectionCoversLog.INSTANCE);
                    } catch (Exception e) {
                        // ignored: a failed preload does not affect the touch handling
                    }
                }
                // A press held for 200 ms without an UP or CANCEL lets the long-press task run;
                // events other than DOWN, UP and CANCEL leave the pending task in place.
                HandlerHook.viewPostDelay(v, this.longPressTask, 200L);
                break;
            case MotionEvent.ACTION_CANCEL:
                HandlerHook.viewRemoveCallbacks(v, this.longPressTask);
                break;
            case MotionEvent.ACTION_UP:
                HandlerHook.viewRemoveCallbacks(v, this.longPressTask);
                // For example, a 100 ms press has its task removed before it runs, so the flag
                // stays false and the click action runs.
                if (!this.longPressHandled && action != null) {
                    action.invoke();
                    break;
                }
                break;
        }
        // The sheet reference is set elsewhere and cleared by SheetDismissListener5, so once the
        // sheet is dismissed this returns false.
        BaseShareSheet sheet = CollectionPopupHelper.currentSheet;
        return sheet != null && sheet.isShowing() && sheet.dispatchSheetTouch(event, v);
    }

    public CollectionTouchListener(TapAction action2, LongPressFavoriteAction action1) {
        this.clickAction = action2;
        this.longPressTask = new QuickFavoriteLongPressTask(this, action1);
    }
}
