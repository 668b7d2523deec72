/*
 * Supplies run and cancel actions for two callers, chosen by kind. For kind 0, run opens a sheet
 * panel and records when the sound-effect screen was entered, while cancel does nothing. For kind
 * 1, target is a Function1: run invokes it with false and cancel with true. Any other kind makes
 * both methods do nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public class PlaybackActions implements ActionCallback44 {
    // selects which body the callbacks run
    public final int kind;
    public Object target;
    public PlaybackActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    public static final void reportEnterTime(PlaybackActions actions) {
        SoundBottomItemHandler soundBottomItemHandler = (SoundBottomItemHandler)actions.target;
        // The panel opens only when maskCallbacks and the editor context are both present. The
        // timestamp below is still written whenever a context exists.
        if (((SoundBottomItemHandler)actions.target).maskCallbacks != null) {
            EditorContext2 editorContext = soundBottomItemHandler.getEditorContext();
            if (editorContext != null) {
                PanelLauncher.openPanel(((SoundBottomItemHandler)actions.target).maskCallbacks, editorContext, SheetPanelComponent.class, null, 24);
            }
        }

        EditorContext2 context = ((SoundBottomItemHandler)actions.target).getEditorContext();
        if (context != null) {
            // The entry time is stored as milliseconds in decimal text under
            // "enter_sound_effect_time" in the session extras.
            EditorUtils.getSessionExtras(context).setExtra("enter_sound_effect_time", String.valueOf(System.currentTimeMillis()));
        }

    }

    public static final void notifyCancel(PlaybackActions actions) {
        ((Function1)actions.target).invoke(false);
    }

    public static final void doNothing(PlaybackActions actions) {
    }

    public static final void notifyConfirm(PlaybackActions actions) {
        ((Function1)actions.target).invoke(true);
    }

    /**
     * In kind 1, run passes false to the callback.
     */
    @Override
    public final void run() {
        switch (kind){
            case 0:
                reportEnterTime(this);
                break;
            case 1:
                notifyCancel(this);
                break;
        }
    }

    /**
     * In kind 1, cancel passes true to the callback.
     */
    @Override
    public final void cancel() {
        switch (kind){
            case 0:
                doNothing(this);
                break;
            case 1:
                notifyConfirm(this);
                break;
        }
    }
}
