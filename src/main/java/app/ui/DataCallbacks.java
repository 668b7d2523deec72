/*
 * A setter interface for the progress, message and finish callbacks and the item list; the
 * progress callback takes an integer and a float.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DataCallbacks {
    void setOnProgress(Function2<? super Integer, ? super Float, Unit> callback);
    void setOnMessage(Function1<? super String, Unit> callback);
    void setOnFinished(Function0<Unit> callback);
    void setItems(List<ItemModel> items);
}
