/*
 * Forwards an emoji tap to its owner's click listener: switchingField 0 reads the listener from an
 * emoji panel, and 1 reads it from an emoji holder. Both pass the stored index, the tapped view
 * and the tag, and both skip the call when no listener is set.
 */
package Y;

import X.EmojiClickListener;
import X.EmojiHolder;
import X.EmojiPanelView;

import android.view.View;

/* Shared click listener; switchingField selects which handler runs. */
public class ACListenerS11S1101000_10 implements View.OnClickListener {
    public final int switchingField;
    public Object host;
    /**
     * Passed as the third argument to onEmojiClick, after the index and the tapped view.
     */
    public String tag;
    public int index;

    public ACListenerS11S1101000_10(Object obj, String str, int i, int i2) {
        this.switchingField = i2;
        this.host = obj;
        this.tag = str;
        this.index = i;
    }

    public static final void onPanelEmojiClick(ACListenerS11S1101000_10 listener, View view) {
        // The listener is read at tap time, so one set after this object was built is still used.
        EmojiClickListener emojiClickListener = ((EmojiPanelView) listener.host).clickListener;
        if (emojiClickListener != null) {
            String tag = listener.tag;
            emojiClickListener.onEmojiClick(listener.index, view, tag);
        }
    }

    public static final void onHolderEmojiClick(ACListenerS11S1101000_10 listener, View view) {
        // Same lookup as the panel case, but on a holder, with the same null skip.
        EmojiClickListener emojiClickListener = ((EmojiHolder) listener.host).clickListener;
        if (emojiClickListener != null) {
            String tag = listener.tag;
            emojiClickListener.onEmojiClick(listener.index, view, tag);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                onPanelEmojiClick(this, view);
                return;
            case 1:
                onHolderEmojiClick(this, view);
                return;
            default:
                return;
        }
    }
}
