/*
 * Sends a view's long click to one of seven actions chosen by kind and returns whether the long
 * click was consumed. Kinds 1 to 5 always consume it. Kinds 0 and 6 hand the decision to the
 * avatar view, and any other kind returns false.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.skylight.LongClickAbilitySkylightCell;

import kotlin.jvm.functions.Function0;

public class LongClickHandler3 implements View.OnLongClickListener {
    public final int kind;
    public Object target;

    public LongClickHandler3(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: return onLongClickAvatarView((LongClickHandler3) this, v);
            case 1: return onLongClickCallbackA((LongClickHandler3) this, v);
            case 2: return onLongClickCallbackB((LongClickHandler3) this, v);
            case 3: return onLongClickCallbackC((LongClickHandler3) this, v);
            case 4: return onLongClickCallbackD((LongClickHandler3) this, v);
            case 5: return onLongClickSkylight((LongClickHandler3) this, v);
            case 6: return onLongClickNodeHolder((LongClickHandler3) this, v);
            default: return false;
        }
    }

    public static final boolean onLongClickAvatarView(LongClickHandler3 h, View v) {
        // Replays the long click on the avatar view and returns whatever that view's own
        // long-click handling returns.
        return ((AvatarViewBundle) h.target).avatarView.performLongClick();
    }

    /**
     * Kinds 1 through 4 do the same thing: run the callback and report the long click as consumed.
     */
    public static final boolean onLongClickCallbackA(LongClickHandler3 h, View v) {
        ((Function0) h.target).invoke();
        return true;
    }

    public static final boolean onLongClickCallbackB(LongClickHandler3 h, View v) {
        ((Function0) h.target).invoke();
        return true;
    }

    public static final boolean onLongClickCallbackC(LongClickHandler3 h, View v) {
        ((Function0) h.target).invoke();
        return true;
    }

    public static final boolean onLongClickCallbackD(LongClickHandler3 h, View v) {
        ((Function0) h.target).invoke();
        return true;
    }

    public static final boolean onLongClickSkylight(LongClickHandler3 h, View v) {
        ((LongClickAbilitySkylightCell) h.target).handleLongClick();
        return true;
    }

    /**
     * Treats the long click as the avatar's click listener registered under 3, passing the
     * long-clicked view v rather than the avatar. Whether the click is consumed depends only on
     * shouldConsumeLongClick, even when no listener exists.
     */
    public static final boolean onLongClickNodeHolder(LongClickHandler3 h, View v) {
        AvatarNodeHolder holder = (AvatarNodeHolder) h.target;
        View.OnClickListener cl = holder.avatarView.getClickListener(3);
        if (cl != null) {
            cl.onClick(v);
        }
        return holder.avatarView.shouldConsumeLongClick();
    }
}
