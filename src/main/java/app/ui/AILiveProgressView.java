/*
 * Declares a progress view that takes progress updates, completion and visibility changes, plus a
 * size listener that receives two integers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AILiveProgressView extends ComponentMarker {
    void onComplete();

    void onProgressUpdate(ToolBarState progressState);

    void setSizeListener(Function2<? super Integer, ? super Integer, Unit> sizeChanged);

    void setVisible(boolean visible);
}
