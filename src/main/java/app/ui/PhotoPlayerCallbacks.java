/*
 * Countdown and play listener for a SearchPhotoHolder. Each countdown tick is passed to every
 * function in the holder's progressListeners list. Start and resume events go to the holder's
 * optional PlaybackCallback3, with the holder as the argument. Completion and progress events are
 * accepted but have no effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PhotoPlayerCallbacks implements CountdownListener3 {
    public final SearchPhotoHolder holder;

    @Override // app.ui.CountdownListener3
    public final void onPlayCompleted(String str) {
    }

    @Override // app.ui.CountdownListener3
    public final void onProgress(long j, long j2) {
    }

    public PhotoPlayerCallbacks(SearchPhotoHolder searchPhotoHolder) {
        this.holder = searchPhotoHolder;
    }

    @Override // app.ui.CountdownListener3
    public final void onCountdown(int i) {
        // Walks the list currently held by progressListeners in order and boxes the tick as an
        // Integer for each function. An empty list means nothing runs. Every entry must be a
        // Function1 that accepts an Integer.
        for (Function1 function1 : (ArrayList<Function1>) this.holder.progressListeners.getValue()) {
            function1.invoke(Integer.valueOf(i));
        }
    }

    @Override // app.ui.CountdownListener3
    public final void onPlayStarted(String str) {
        // The callback is read when the event fires and is skipped if null.
        PlaybackCallback3 playbackCallback3 = this.holder.playbackCallback;
        if (playbackCallback3 != null) {
            SearchPhotoHolder searchPhotoHolder = this.holder;
            playbackCallback3.onStart(searchPhotoHolder);
        }
    }

    @Override // app.ui.CountdownListener3
    public final void onResumePlay(String str) {
        // Same null check as on start; the string argument is not passed on.
        PlaybackCallback3 playbackCallback3 = this.holder.playbackCallback;
        if (playbackCallback3 != null) {
            SearchPhotoHolder searchPhotoHolder = this.holder;
            playbackCallback3.onResume(searchPhotoHolder);
        }
    }
}
