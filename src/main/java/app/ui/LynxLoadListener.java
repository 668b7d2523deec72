/*
 * Reacts to the load lifecycle events of a kit view on behalf of one owner chosen by kind. Kind 0
 * logs a rematch button's progress and runs the owner Function0 when loading fails, kind 1 clears
 * a CoHostWindowView's match item detail on destroy, and kind 2 tracks a StreakPetWidget's load.
 * Events that a kind does not handle go to KitLinkedNode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public class LynxLoadListener extends KitLinkedNode {
    // Selects which owner type and behaviour this listener serves.
    public final int kind;
    public Object owner;

    public LynxLoadListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageStart(KitView kitView, String s) {
        switch (kind) {
            case 0: {
                Logger26.d("RematchGuideButton", "lynx rematch button load start");
                return;
            }
            case 2: {
                StreakPetLogger.logDebug("SPWidget load start");
                return;
            }
        }
        super.onPageStart(kitView, s);
    }

    @Override
    public final void onRender(KitView kitView) {
        switch (kind) {
            case 0: {
                Logger26.d("RematchGuideButton", "lynx rematch button load finish");
                return;
            }
            case 2: {
                StreakPetLogger.logDebug("SPWidget load successfully");
                StreakPetWidget widget = (StreakPetWidget) owner;
                StreakPetLogger.logDebug("SPWidget startFallbackReplaceJob");
                // Once the view renders, the widget launches StreakPetFallbackReplaceTask in its
                // own coroutine scope on the provider's dispatcher and keeps the returned job in
                // fallbackReplaceJob.
                widget.fallbackReplaceJob = CoroutineLaunchHelper.launch(widget.coroutineScope, widget.getDispatcherProvider().dispatcher, null, new StreakPetFallbackReplaceTask(widget, null), 2);
                return;
            }
        }
        super.onRender(kitView);
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String s, LoadError loadError) {
        switch (kind) {
            case 0: {
                // Reads loadError's message directly, so this path needs a non-null error before
                // it invokes the owner callback.
                Logger26.e("RematchGuideButton", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lynx rematch button load failed, error = ").append(loadError.getMessage())));
                ((Function0) owner).invoke();
                return;
            }
            case 2: {
                ((StreakPetWidget) owner).reportShowEvent(false, false);
                StreakPetLogger.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SPWidget load failed ").append(loadError.errorCode).append(' ').append(loadError.errorDetail)));
                return;
            }
        }
        super.onLoadErrorInfo(kitView, s, loadError);
    }

    @Override
    public final void onDestroy() {
        switch (kind) {
            case 1: {
                ((CoHostWindowView) owner).matchItemDetail = null;
                Logger26.d("CoHostWindowView", "on close Match Item detail==>");
                return;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onLoadEnd(KitView kitView) {
        switch (kind) {
            case 0: {
                // For kind 0, the load-end event is logged as the button's destruction.
                Logger26.d("RematchGuideButton", "lynx rematch button destroy");
                return;
            }
        }
        super.onLoadEnd(kitView);
    }
}
