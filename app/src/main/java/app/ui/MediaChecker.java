/*
 * Asks asynchronously whether a MediaModel is eligible, reporting a Boolean through the given
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaChecker extends ComponentMarker {
    Object checkEligible(MediaModel media, Continuation<? super Boolean> continuation);
}
