/*
 * An action that carries its auto-show mode. Both the no-argument and the int constructors chain
 * down to NORMAL_AUTO_SHOW, so isAutoShow is false for them.
 */
package app.ui;

public final class AILiveAutoShowAction extends AILiveAction {
    public final AutoShowType mode;

    public AILiveAutoShowAction() {
        this(0);
    }

    public AILiveAutoShowAction(int i) {
        this(AutoShowType.NORMAL_AUTO_SHOW);
    }

    public AILiveAutoShowAction(AutoShowType normalShow) {
        this.mode = normalShow;
    }
}
