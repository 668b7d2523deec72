/*
 * Callback contract that takes a LabelSource2 and a function receiving a Boolean result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FeedCallback3 {
    void onResult(LabelSource2 labelSource, Function1<? super Boolean, Unit> callback);
}
