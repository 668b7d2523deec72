/*
 * Lets a caller supply AlveVex push behaviour as plain functions. The window controller received
 * in bindReport is kept so that onPushAction can dismiss the push with reason click after running
 * the click callback. onPushFailed drops the controller, so an action after a failure only runs
 * the callback. The handler declares the single message type 120, treats every message as eligible
 * and never blocks by type.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts up to four optional callbacks to AlveVexHandler. A null filter makes its check return
 * false; a null callback makes its hook do nothing.
 */
public final class FunctionAlveVexHandler extends EmptyAlveVexListener implements AlveVexHandler {
    /**
     * Set from the second constructor argument and consulted by isBlocked.
     */
    public final Function1<AlveVexMessage, Boolean> blockFilter;
    public final Function1<AlveVexMessage, Unit> onClickAction;
    public final Function1<AlveVexMessage, Unit> onShown;
    /**
     * Set from the first constructor argument and consulted by shouldShow.
     */
    public final Function1<AlveVexMessage, Boolean> shouldShowFilter;
    public final int[] types;
    /**
     * Set by bindReport and cleared by onPushFailed; null means there is nothing to dismiss.
     */
    public AlveVexWindowController windowController;

    /**
     * All callbacks are null, so the only remaining behaviour is dismissing a bound window on
     * action.
     */
    public FunctionAlveVexHandler() {
        this(null, null, null, null);
    }

    public FunctionAlveVexHandler(Function1<? super AlveVexMessage, Boolean> function1, Function1<? super AlveVexMessage, Boolean> function12, Function1<? super AlveVexMessage, Unit> function13, Function1<? super AlveVexMessage, Unit> function14) {
        this.shouldShowFilter = (Function1<AlveVexMessage, Boolean>) function1;
        this.blockFilter = (Function1<AlveVexMessage, Boolean>) function12;
        this.onShown = (Function1<AlveVexMessage, Unit>) function13;
        this.onClickAction = (Function1<AlveVexMessage, Unit>) function14;
        // getTypes returns this array itself, so writing into it changes what later callers see.
        this.types = new int[]{120};
    }

    @Override
    public final boolean shouldShow(AlveVexMessage msg) {
        Function1<AlveVexMessage, Boolean> function1 = this.shouldShowFilter;
        if (function1 != null) {
            return function1.invoke(msg).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean isBlocked(AlveVexMessage msg) {
        Function1<AlveVexMessage, Boolean> function1 = this.blockFilter;
        if (function1 != null) {
            return function1.invoke(msg).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean isAlwaysEligible(AlveVexMessage msg) {
        return true;
    }

    /**
     * Returns no custom banner; its only effect is to remember the controller for a later
     * dismissal.
     */
    @Override
    public final CustomAlveVexBanner bindReport(AlveVexController controller, AlveVexMessage msg) {
        this.windowController = controller;
        return null;
    }

    @Override
    public final int[] getTypes() {
        return this.types;
    }

    @Override
    public final boolean isTypeBlocked(int i, AlveVexMessage alveVexMessage) {
        return false;
    }

    @Override
    public final void onPushShown(AlveVexMessage message) {
        Function1<AlveVexMessage, Unit> function1 = this.onShown;
        if (function1 != null) {
            function1.invoke(message);
        }
    }

    @Override
    public final void onPushFailed(AlveVexMessage message, boolean atFront, String failCode) {
        this.windowController = null;
    }

    /**
     * The click callback runs before the dismissal, so it still sees the push while the window is
     * on screen.
     */
    @Override
    public final void onPushAction(int actionType, AlveVexMessage message) {
        Function1<AlveVexMessage, Unit> function1 = this.onClickAction;
        if (function1 != null) {
            function1.invoke(message);
        }
        AlveVexWindowController controller = this.windowController;
        if (controller != null) {
            controller.dismissWithReason("click", null, true);
        }
    }
}
