/*
 * Routes a long press to one of eight handlers, chosen by the kind fixed at construction. Each
 * handler casts the single captured target to the type it expects. Most handlers re-dispatch the
 * press to a card ability's container view, so the container's own long-click handling runs. Kinds
 * 1 to 3 delegate to a captured function, and kind 4 calls an item's optional action with that
 * item. Returning true consumes the event; false reports it as not handled.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.botpage.components.botmarket.TakoBotMarketHubAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.product.TakoProductItemCell;
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell;

import kotlin.jvm.functions.Function1;

// Shared long-click listener; kind selects which handler runs on target.
public class OnLongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public Object target;

    public OnLongClickDispatcher(Object capturedThis, int key) {
        this.kind = key;
        this.target = capturedThis;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: return onLongClick0(this, view);
            case 1: return onLongClick1(this, view);
            case 2: return onLongClick2(this, view);
            case 3: return onLongClick3(this, view);
            case 4: return onLongClick4(this, view);
            case 5: return onLongClick5(this, view);
            case 6: return onLongClick6(this, view);
            case 7: return onLongClick7(this, view);
            // Unknown kinds report the press as not handled.
            default: return false;
        }
    }

    public static final boolean onLongClick0(OnLongClickDispatcher $this, View view) {
        InteractOptFlag.INSTANCE.getClass();
        // Haptics are turned off on the pressed view before forwarding, so the platform feedback
        // for this press is suppressed whenever the flag is set.
        if (InteractOptFlag.isHapticDisabled()) {
            view.setHapticFeedbackEnabled(false);
        }
        TakoVideoItemCell cell = (TakoVideoItemCell) $this.target;
        TakoCardAbility takoCardAbility = cell.getCardAbility();
        if (takoCardAbility != null) {
            View container = takoCardAbility.getContainer();
            // The press is forwarded to the card container. The handler returns true even when
            // there is no ability or container, so the event is consumed either way.
            if (container != null) container.performLongClick();
        }
        return true;
    }

    public static final boolean onLongClick1(OnLongClickDispatcher $this, View view) {
        Function1 tmp = (Function1) $this.target;
        // The function's Boolean result is unboxed and returned directly as the consumed flag.
        return (Boolean) tmp.invoke(view);
    }

    public static final boolean onLongClick2(OnLongClickDispatcher $this, View view) {
        Function1 tmp = (Function1) $this.target;
        return (Boolean) tmp.invoke(view);
    }

    public static final boolean onLongClick3(OnLongClickDispatcher $this, View view) {
        Function1 tmp = (Function1) $this.target;
        return (Boolean) tmp.invoke(view);
    }

    public static final boolean onLongClick4(OnLongClickDispatcher $this, View view) {
        final TakoMarketItem item = (TakoMarketItem) $this.target;
        Function1 tmp = item.longClickAction;
        // The item itself, not the view, is passed to the action. A missing action still consumes
        // the press.
        if (tmp != null) tmp.invoke(item);
        return true;
    }

    public static final boolean onLongClick5(OnLongClickDispatcher $this, View view) {
        TakoProductItemCell cell = (TakoProductItemCell) $this.target;
        TakoCardAbility takoCardAbility = cell.getCardAbility();
        if (takoCardAbility != null) {
            View container = takoCardAbility.getContainer();
            if (container != null) container.performLongClick();
        }
        return true;
    }

    public static final boolean onLongClick6(OnLongClickDispatcher $this, View view) {
        TakoCardAbility takoCardAbility = (TakoCardAbility) ((TakoSingleVideoAssem) $this.target).cardAbility.getValue();
        // Unlike the other card handlers, this one returns false when there is no ability or
        // container. Otherwise it returns the container's own performLongClick result.
        if (takoCardAbility == null) return false;
        View container = takoCardAbility.getContainer();
        if (container == null) return false;
        return container.performLongClick();
    }

    public static final boolean onLongClick7(OnLongClickDispatcher $this, View view) {
        TakoCardAbility takoCardAbility = (TakoCardAbility) ((TakoBotMarketHubAssem) $this.target).topShade.getValue();
        if (takoCardAbility != null) {
            View container = takoCardAbility.getContainer();
            if (container != null) container.performLongClick();
        }
        return true;
    }
}
