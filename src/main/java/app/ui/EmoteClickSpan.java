/*
 * Click handler that passes its stored EmoteModel to a callback each time onDebouncedClick runs;
 * long clicks and draw state are left alone.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmoteClickSpan extends DebouncedClickListener5 {

    public final Function1<EmoteModel, Unit> onEmoteClick;
    public final EmoteModel emoteModel;

    public EmoteClickSpan(Drawable resource, Function1<? super EmoteModel, Unit> onEmoteClick, EmoteModel emoteModel) {
        // The unchecked cast narrows the wildcard type; invoke only ever receives the stored
        // EmoteModel.
        this.onEmoteClick = (Function1<EmoteModel, Unit>) onEmoteClick;
        this.emoteModel = emoteModel;
    }

    @Override
    public void performLongClick() {
    }

    @Override
    public void onDebouncedClick(View v) {
        // Handle click behavior
        Function1<EmoteModel, Unit> callback = onEmoteClick;
        EmoteModel model = emoteModel;

        // A null callback turns the click into a no-op; a null model is passed through as is.
        if (callback != null) {
            callback.invoke(model);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
