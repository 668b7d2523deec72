/*
 * Adapts a Kotlin two-argument function to MentionCallback2 so the sticker's name and the stored
 * flag are passed on when dismissed, while selection does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SetSticker;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Fires callback.invoke(sticker.getName() ?: "", isEnabled) on dismiss. */
public final class StickerNameCallback implements MentionCallback2 {
    public final Function2<CharSequence, Boolean, Unit> callback;
    public final SetSticker sticker;
    public final boolean isEnabled;

    public StickerNameCallback(Function2<? super CharSequence, ? super Boolean, Unit> callback,
                               SetSticker sticker, boolean isEnabled) {
        // The unchecked cast narrows the wildcard types so invoke can take a CharSequence and a
        // Boolean directly.
        this.callback = (Function2<CharSequence, Boolean, Unit>) callback;
        this.sticker = sticker;
        this.isEnabled = isEnabled;
    }

    @Override
    public final void onDismiss() {
        Function2<CharSequence, Boolean, Unit> function2 = this.callback;
        // A null callback turns dismissal into a no-op, but when a callback is set the sticker
        // must be non-null or getName throws.
        if (function2 != null) {
            String name = this.sticker.getName();
            if (name == null) name = "";
            function2.invoke(name, this.isEnabled);
        }
    }

    @Override
    public final void onSelect(HashMap hashMap) {}
}
