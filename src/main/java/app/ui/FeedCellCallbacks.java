/*
 * Callbacks for a feed cell. The cell binds to a lifecycle with a LoadingState7 handler, a
 * no-argument handler and a Throwable handler, and it reacts to data updates, dismissal and video
 * state changes.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FeedCellCallbacks {
    void bindLifecycle(LifecycleOwner lifecycleOwner, Function1<? super LoadingState7, Unit> function1, Function0<Unit> function0, Function1<? super Throwable, Unit> function12);

    void onDataUpdated(ActionBase actionBase);

    void onDismiss();

    void onVideoStateChanged(Aweme aweme, int state, boolean z);
}
