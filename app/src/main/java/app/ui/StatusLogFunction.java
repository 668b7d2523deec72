/*
 * Builds one of six debug log strings, each a fixed label followed by the boolean state. The type
 * field picks the label, and invoke() dispatches to the matching static builder. Because of that,
 * an instance can be passed where a no-argument Function0 is expected, and the text is only built
 * when it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class StatusLogFunction extends Lambda implements Function0 {

    // Selects which log message invoke() builds
    public final int type;

    /**
     * Appended as "true" or "false"; it is not final, so changing it alters what the next invoke()
     * produces.
     */
    public boolean state;

    public StatusLogFunction(boolean state, int type) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return logOnShowingStatusChange(this);
            case 1:
                return logStartAutoScroll(this);
            case 2:
                return logAdjustDragAreaPadding(this);
            case 3:
                return logAllBubblesVisibility(this);
            case 4:
                return logPageInForegroundChanged(this);
            case 5:
                return logPdpSiblingTopFragmentChanged(this);
            default:
                // Types outside 0 to 5 produce null instead of a message.
                return null;
        }
    }

    public static final Object logOnShowingStatusChange(StatusLogFunction _this) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("onShowingStatusChange -> ").append(_this.state));
    }

    public static final Object logStartAutoScroll(StatusLogFunction _this) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("[startAutoScroll] ").append(_this.state));
    }

    public static final Object logAdjustDragAreaPadding(StatusLogFunction _this) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("sea_pdp_draggable_ability, adjustDragAreaPadding, hasCreatorBottomView=").append(_this.state));
    }

    /**
     * With state false the text reads "pool setAllBubblesVisibility: (isVisible: false)", the only
     * message here that ends with a closing parenthesis.
     */
    public static final Object logAllBubblesVisibility(StatusLogFunction _this) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("pool setAllBubblesVisibility: (isVisible: ").append(_this.state).append(')'));
    }

    public static final Object logPageInForegroundChanged(StatusLogFunction _this) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("onPageInForegroundChanged: ").append(_this.state));
    }

    public static final Object logPdpSiblingTopFragmentChanged(StatusLogFunction _this) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("onPdpSiblingTopFragmentChanged: ").append(_this.state));
    }
}
