/*
 * Contract for a sheet host that exposes its typed content container and accepts a size mode, a
 * content-height listener and an insets handler.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatSheetHost<T extends ViewGroup> {
    T getContentContainer();

    void setSizeMode(Length sizeMode);

    void setOnContentHeightChangedListener(Function1<? super Integer, Unit> listener);

    void setInsetsHandler(InsetsHandler handler);
}
