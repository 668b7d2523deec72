/*
 * Passes touches on an emote item to the owning view holder's EmoteTouchListener, together with
 * the item's position and EmoteModel, and returns that listener's answer. classId 0 takes the
 * emote from first and the upload holder from second, and skips read-only emotes. classId 1 takes
 * the holder from first and the emote from second, and skips when the holder has touch disabled.
 * Both return false when the emote has no resource or no listener is set.
 */
package Y;

import app.ui.EmoteUploadViewHolder;
import app.ui.EmoteViewHolder2;
import app.ui.EmoteTouchListener;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

public class ATListenerS86S0201000_17 implements View.OnTouchListener {
    public final int classId;
    public Object first;
    public Object second;
    public int position;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.classId;
        if (i == 0) {
            return ATListenerS86S0201000_17.onTouch$0(this, view, motionEvent);
        }
        if (i != 1) {
            return false;
        }
        return ATListenerS86S0201000_17.onTouch$1(this, view, motionEvent);
    }

    /**
     * first and second swap roles between the two classIds, so callers must pass them in the order
     * the chosen handler casts them.
     */
    public ATListenerS86S0201000_17(Object first, Object second, int position, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    public static final boolean onTouch$0(ATListenerS86S0201000_17 listener, View view, MotionEvent event) {
        EmoteModel emote = (EmoteModel) listener.first;
        boolean readOnly = emote.readOnly;
        boolean handled = false;
        // A read-only emote, or one without a resource, is never handed to the listener, so the
        // touch is not consumed.
        if (!readOnly && emote.emoteResource != null) {
            EmoteTouchListener touchListener = ((EmoteUploadViewHolder) listener.second).emoteTouchListener;
            if (touchListener != null) {
                handled = touchListener.onEmoteTouch(view, event, listener.position, emote);
            }
        }
        return handled;
    }

    public static final boolean onTouch$1(ATListenerS86S0201000_17 listener, View view, MotionEvent event) {
        EmoteViewHolder2 holder = (EmoteViewHolder2) listener.first;
        boolean touchEnabled = holder.touchEnabled;
        boolean handled = false;
        // The holder's touchEnabled flag is checked before the emote is even read.
        if (touchEnabled) {
            EmoteModel emote = (EmoteModel) listener.second;
            if (emote.emoteResource != null) {
                EmoteTouchListener touchListener = holder.emoteTouchListener;
                if (touchListener != null) {
                    handled = touchListener.onEmoteTouch(view, event, listener.position, emote);
                }
            }
        }
        return handled;
    }
}
