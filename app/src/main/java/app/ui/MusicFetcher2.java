/*
 * Suspending lookup that resolves a music id to a MusicModel through a Kotlin continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import kotlin.coroutines.Continuation;

public interface MusicFetcher2 {
    Object fetchMusic(String musicId, Continuation<? super MusicModel> continuation);
}
