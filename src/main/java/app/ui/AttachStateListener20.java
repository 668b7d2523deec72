/*
 * Passes a view's window attach and detach events to one of three owners, chosen by kind: a voice
 * message component (0), a text translation component (1) or a feed player holder (2). Each attach
 * handler sets up what the matching detach handler undoes. That keeps listener registration,
 * tracker start and stop, and set membership paired while the view is in a window.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem;

public class AttachStateListener20 implements View.OnAttachStateChangeListener {

    /**
     * Its runtime type must match kind: VoiceAssem for 0, TextTranslateAssem for 1,
     * FeedPlayerHolder for 2. A mismatch only fails, by cast, when an event fires.
     */
    public Object owner;

    // Selects which of the attach handlers below this instance runs.
    public final int kind;

    public AttachStateListener20(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Any kind other than 0, 1 or 2 falls through, and the event is ignored.
        switch (this.kind) {
            case 0:
                onViewAttachedToWindowVoice(this, v);
                break;
            case 1:
                onViewAttachedToWindowTextTranslate(this, v);
                break;
            case 2:
                onViewAttachedToWindowFeedPlayer(this, v);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.kind) {
            case 0:
                onViewDetachedFromWindowVoice(this, v);
                break;
            case 1:
                onViewDetachedFromWindowTextTranslate(this, v);
                break;
            case 2:
                onViewDetachedFromWindowFeedPlayer(this, v);
                break;
        }
    }

    /**
     * Registers the helper from cacheMode as both scroll and item-touch listener on its recycler
     * view, so it gets events only while this view is attached. The impression tracker starts only
     * when the item's voice state mode is a Customize.
     */
    public static final void onViewAttachedToWindowVoice(AttachStateListener20 $outerThis, View v) {
        VoiceScrollHelper value = (VoiceScrollHelper) ((VoiceAssem) $outerThis.owner).cacheMode.getValue();
        value.recyclerView.addOnScrollListener(value);
        value.recyclerView.addOnItemTouchListener(value);

        if (((VoiceMessageHolder) ItemParamsProvider.of((VoiceAssem) $outerThis.owner)).getVoiceState().mode instanceof Customize) {
            ((VoiceAssem) $outerThis.owner).impressionTracker.start("voice_assem");
        }
    }

    /**
     * Tells the translation view model about the attach only if a translation was requested. The
     * tracker starts under the same Customize check as the voice path.
     */
    public static final void onViewAttachedToWindowTextTranslate(AttachStateListener20 $outerThis, View v) {
        if (((TextTranslateAssem) $outerThis.owner).translationRequested) {
            ((TextTranslateAssem) $outerThis.owner).getTranslationVm2().onViewAttached();
        }

        if (((TextMessageViewModel) ItemParamsProvider.of((TextTranslateAssem) $outerThis.owner)).getVoiceState().mode instanceof Customize) {
            ((TextTranslateAssem) $outerThis.owner).eventTracker.start("text_translate_assem");
        }
    }

    /**
     * attachedHolders therefore holds the holders whose views are currently in a window.
     */
    public static final void onViewAttachedToWindowFeedPlayer(AttachStateListener20 $outerThis, View v) {
        ((FeedPlayerHolder) $outerThis.owner).viewTracker.attachedHolders.add((FeedPlayerHolder) $outerThis.owner);
    }

    /**
     * Mirrors the voice attach handler, so each start is matched by a stop as long as the mode is
     * the same at attach and detach.
     */
    public static final void onViewDetachedFromWindowVoice(AttachStateListener20 $outerThis, View v) {
        VoiceScrollHelper value = (VoiceScrollHelper) ((VoiceAssem) $outerThis.owner).cacheMode.getValue();
        value.recyclerView.removeOnScrollListener(value);
        value.recyclerView.removeOnItemTouchListener(value);

        if (((VoiceMessageHolder) ItemParamsProvider.of((VoiceAssem) $outerThis.owner)).getVoiceState().mode instanceof Customize) {
            ((VoiceAssem) $outerThis.owner).impressionTracker.stop("voice_assem");
        }
    }

    public static final void onViewDetachedFromWindowTextTranslate(AttachStateListener20 $outerThis, View v) {
        if (((TextTranslateAssem) $outerThis.owner).translationRequested) {
            ((TextTranslateAssem) $outerThis.owner).getTranslationVm2().onViewDetached();
        }

        if (((TextMessageViewModel) ItemParamsProvider.of((TextTranslateAssem) $outerThis.owner)).getVoiceState().mode instanceof Customize) {
            ((TextTranslateAssem) $outerThis.owner).eventTracker.stop("text_translate_assem");
        }
    }

    /**
     * The holder runs its own detach logic while it is still in attachedHolders, and is removed
     * afterwards.
     */
    public static final void onViewDetachedFromWindowFeedPlayer(AttachStateListener20 $outerThis, View v) {
        ((FeedPlayerHolder) $outerThis.owner).onViewDetached();
        ((FeedPlayerHolder) $outerThis.owner).viewTracker.attachedHolders.remove((FeedPlayerHolder) $outerThis.owner);
    }
}
