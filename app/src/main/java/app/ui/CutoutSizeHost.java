/*
 * Component contract that binds itself and reports size changes to Kotlin callbacks, one callback
 * while the size changes and one when a change ends.
 */
package app.ui;

import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CutoutSizeHost extends ComponentMarker {

    void bind();

    void setOnSizeChange(Function1<? super Size, Unit> callback);

    void setOnSizeChangeEnd(Function1<? super Size, Unit> callback);
}
