/*
 * Component contract that reports a showing flag and lets callers observe its changes through a
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PreviewShowingHost extends ComponentMarker {

    boolean isShowing();

    void observeShowing(Function1<? super Boolean, Unit> callback);
}
