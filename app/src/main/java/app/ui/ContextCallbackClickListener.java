/*
 * Click listener that passes the clicked view's Context to the click function held by an
 * ArtistMusicStartRecordItem.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextCallbackClickListener implements View.OnClickListener {
    public final ArtistMusicStartRecordItem callback;

    public ContextCallbackClickListener(ArtistMusicStartRecordItem artistMusicStartRecordItem) {
        this.callback = artistMusicStartRecordItem;
    }

    @Override
    public final void onClick(View view) {
        // The function is read from the item on every click, not stored at construction, so
        // whatever it returns at click time is what runs; a null function makes the click do
        // nothing.
        Function1<Context, Unit> function1 = this.callback.getClickListener();
        if (function1 != null) {
            function1.invoke(view.getContext());
        }
    }
}
