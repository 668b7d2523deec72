/*
 * Pairs attach and detach reactions for twelve kinds of target, numbered 0 to 11, under one
 * View.OnAttachStateChangeListener. onViewAttachedToWindow and onViewDetachedFromWindow each
 * switch on kind and call a static handler that casts target. Most kinds set something up on
 * attach and undo it on detach: EventBus registration for kinds 2, 3, 4, 5, 8 and 11, input
 * enabling for kind 0, and listener registration for kind 1. Kinds 9 and 10 delegate on attach and
 * release an id on detach. Kinds 6 and 7 are one-shot: each removes this listener from a view the
 * first time its one active callback fires.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish.FriendsV3PublishCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3InputPanelAbility;
import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoNewInteractionAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoListAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videocitation.VideoCitationAssem;
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment;
import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.EventBus;

// One listener class for several targets; kind selects which handler runs.
public class AttachStateHandler implements View.OnAttachStateChangeListener {
    /**
     * A value outside 0 to 11 matches no case, so both callbacks return without effect.
     */
    public final int kind;
    /**
     * Must have the type the handler for kind casts to. For kind 6 it must be a View, because that
     * handler removes this listener from target rather than from the view argument.
     */
    public Object target;

    public final static void onPublishCellAttached(final AttachStateHandler $this, final View view) {
        // Kind 0. The ability comes from the cell's lazy holder, and a null value is skipped, so
        // attaching with no ability available does nothing.
        final FriendsV3InputPanelAbility inputPanelAbility = (FriendsV3InputPanelAbility) ((FriendsV3PublishCell) $this.target).inputPanelAbilityLazy.getValue();
        if (inputPanelAbility != null) {
            (inputPanelAbility).setInputEnabled(true);
        }
    }

    /**
     * Mirror of the attach handler: input is disabled on detach, with the same null check on the
     * lazily obtained ability.
     */
    public final static void onPublishCellDetached(final AttachStateHandler $this, final View view) {
        final FriendsV3InputPanelAbility inputPanelAbility = (FriendsV3InputPanelAbility) ((FriendsV3PublishCell) $this.target).inputPanelAbilityLazy.getValue();
        if (inputPanelAbility != null) {
            (inputPanelAbility).setInputEnabled(false);
        }
    }

    /**
     * Kind 1. Listeners are registered against the attached view before refreshVisibility runs, so
     * the refresh happens with them already in place.
     */
    public final static void onInteractionAttached(final AttachStateHandler $this, final View view) {
        ((TakoNewInteractionAssem) $this.target).registerListeners(view);
        ((TakoNewInteractionAssem) $this.target).refreshVisibility();
    }

    /**
     * Kind 1 teardown. It removes the pending show callback, unregisters the listeners added on
     * attach, and finally forces the show state to false.
     */
    public final static void onInteractionDetached(final AttachStateHandler $this, final View view) {
        ((TakoNewInteractionAssem) $this.target).removeShowCallback();
        ((TakoNewInteractionAssem) $this.target).unregisterListeners();
        ((TakoNewInteractionAssem) $this.target).updateShowState(false);
    }

    /**
     * Kinds 9 and 10 share this pattern: attach delegates to the container's onAttached, and
     * detach hands the container's viewId to ViewIdRegistry.releaseId.
     */
    public final static void onGridTemplateAttached(final AttachStateHandler $this, final View view) {
        ((GridTemplateContainer) $this.target).onAttached();
    }

    /**
     * Runs on every detach; nothing here changes the container's viewId field itself.
     */
    public final static void onGridTemplateDetached(final AttachStateHandler $this, final View view) {
        ViewIdRegistry.INSTANCE.releaseId(((GridTemplateContainer) $this.target).viewId);
    }

    /**
     * Kind 2. LJIJJ is called only when LJIIJ returns false for this object. Kinds 3, 4, 5, 8 and
     * 11 use the same guard shape on attach.
     */
    public final static void onDoubleColumnAttached(final AttachStateHandler $this, final View view) {
        TakoDoubleColumnVideoListAssem assem = (TakoDoubleColumnVideoListAssem) $this.target;
        if (!EventBus.getDefault().LJIIJ(assem)) {
            EventBus.getDefault().LJIJJ(assem);
        }
    }

    /**
     * The inverse guard: LJJI runs only when LJIIJ returns true, so a detach for an object that
     * LJIIJ does not report leaves EventBus untouched.
     */
    public final static void onDoubleColumnDetached(final AttachStateHandler $this, final View view) {
        TakoDoubleColumnVideoListAssem assem = (TakoDoubleColumnVideoListAssem) $this.target;
        if (EventBus.getDefault().LJIIJ(assem)) {
            EventBus.getDefault().LJJI(assem);
        }
    }

    public final static void onSingleVideoAttached(final AttachStateHandler $this, final View view) {
        TakoSingleVideoAssem assem = (TakoSingleVideoAssem) $this.target;
        if (!EventBus.getDefault().LJIIJ(assem)) {
            EventBus.getDefault().LJIJJ(assem);
        }
    }

    public final static void onSingleVideoDetached(final AttachStateHandler $this, final View view) {
        TakoSingleVideoAssem assem = (TakoSingleVideoAssem) $this.target;
        if (EventBus.getDefault().LJIIJ(assem)) {
            EventBus.getDefault().LJJI(assem);
        }
    }

    /**
     * Kind 6. It removes this listener from target, cast to View, and then sets
     * TakoSugFilterKt.cachedState to 1. When target is the view being attached, this runs once and
     * the empty detach handler is never reached for it.
     */
    public final static void onSugFilterAttached(final AttachStateHandler $this, final View view) {
        ((View) $this.target).removeOnAttachStateChangeListener($this);
        TakoSugFilterKt.cachedState = 1;
    }

    public final static void onSugFilterDetached(final AttachStateHandler $this, final View view) {
    }

    public final static void onSpanTextAttached(final AttachStateHandler $this, final View view) {
    }

    /**
     * Kind 7. It clears the spans on the target TextView, removes this listener from the view and
     * sets the view's R.id.ng6 tag to null, so the cleanup runs once per registration. The attach
     * handler for this kind is empty.
     */
    public final static void onSpanTextDetached(final AttachStateHandler $this, final View view) {
        DrawableSpanUtils.clearSpans((TextView) $this.target);
        view.removeOnAttachStateChangeListener($this);
        view.setTag(R.id.ng6, null);
    }

    public final static void onCitationAttached(final AttachStateHandler $this, final View view) {
        VideoCitationAssem assem = (VideoCitationAssem) $this.target;
        if (!EventBus.getDefault().LJIIJ(assem)) {
            EventBus.getDefault().LJIJJ(assem);
        }
    }

    public final static void onCitationDetached(final AttachStateHandler $this, final View view) {
        VideoCitationAssem assem = (VideoCitationAssem) $this.target;
        if (EventBus.getDefault().LJIIJ(assem)) {
            EventBus.getDefault().LJJI(assem);
        }
    }

    public final static void onLinearTemplateAttached(final AttachStateHandler $this, final View view) {
        ((LinearTemplateContainer) $this.target).onAttached();
    }

    public final static void onLinearTemplateDetached(final AttachStateHandler $this, final View view) {
        ViewIdRegistry.INSTANCE.releaseId(((LinearTemplateContainer) $this.target).viewId);
    }

    /**
     * Kind 11 applies the same guarded register and unregister to a generic
     * AttachedEventSubscriber target.
     */
    public final static void onSubscriberAttached(final AttachStateHandler $this, final View view) {
        AttachedEventSubscriber subscriber = (AttachedEventSubscriber) $this.target;
        if (!EventBus.getDefault().LJIIJ(subscriber)) {
            EventBus.getDefault().LJIJJ(subscriber);
        }
    }

    public final static void onSubscriberDetached(final AttachStateHandler $this, final View view) {
        AttachedEventSubscriber subscriber = (AttachedEventSubscriber) $this.target;
        if (EventBus.getDefault().LJIIJ(subscriber)) {
            EventBus.getDefault().LJJI(subscriber);
        }
    }

    public final static void onSheetAttached(final AttachStateHandler $this, final View view) {
        TakoSheetFragment fragment = (TakoSheetFragment) $this.target;
        if (!EventBus.getDefault().LJIIJ(fragment)) {
            EventBus.getDefault().LJIJJ(fragment);
        }
    }

    public final static void onSheetDetached(final AttachStateHandler $this, final View view) {
        TakoSheetFragment fragment = (TakoSheetFragment) $this.target;
        if (EventBus.getDefault().LJIIJ(fragment)) {
            EventBus.getDefault().LJJI(fragment);
        }
    }

    public final static void onChatAttached(final AttachStateHandler $this, final View view) {
        TakoChatFragment fragment = (TakoChatFragment) $this.target;
        if (!EventBus.getDefault().LJIIJ(fragment)) {
            EventBus.getDefault().LJIJJ(fragment);
        }
    }

    public final static void onChatDetached(final AttachStateHandler $this, final View view) {
        TakoChatFragment fragment = (TakoChatFragment) $this.target;
        if (EventBus.getDefault().LJIIJ(fragment)) {
            EventBus.getDefault().LJJI(fragment);
        }
    }

    /**
     * Nothing ties kind to target here; a wrong pairing surfaces as a ClassCastException on the
     * first attach or detach callback.
     */
    public AttachStateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The cases are out of numeric order, but each kind reaches exactly one handler. The
        // detach switch below maps every kind to the matching counterpart.
        switch (this.kind) {
            case 0:
                onPublishCellAttached(this, view);
                return;
            case 1:
                onInteractionAttached(this, view);
                return;
            case 9:
                onGridTemplateAttached(this, view);
                return;
            case 2:
                onDoubleColumnAttached(this, view);
                return;
            case 3:
                onSingleVideoAttached(this, view);
                return;
            case 6:
                onSugFilterAttached(this, view);
                return;
            case 7:
                onSpanTextAttached(this, view);
                return;
            case 8:
                onCitationAttached(this, view);
                return;
            case 10:
                onLinearTemplateAttached(this, view);
                return;
            case 11:
                onSubscriberAttached(this, view);
                return;
            case 4:
                onSheetAttached(this, view);
                return;
            case 5:
                onChatAttached(this, view);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                onPublishCellDetached(this, view);
                return;
            case 1:
                onInteractionDetached(this, view);
                return;
            case 9:
                onGridTemplateDetached(this, view);
                return;
            case 2:
                onDoubleColumnDetached(this, view);
                return;
            case 3:
                onSingleVideoDetached(this, view);
                return;
            case 6:
                onSugFilterDetached(this, view);
                return;
            case 7:
                onSpanTextDetached(this, view);
                return;
            case 8:
                onCitationDetached(this, view);
                return;
            case 10:
                onLinearTemplateDetached(this, view);
                return;
            case 11:
                onSubscriberDetached(this, view);
                return;
            case 4:
                onSheetDetached(this, view);
                return;
            case 5:
                onChatDetached(this, view);
                return;
        }
    }
}
