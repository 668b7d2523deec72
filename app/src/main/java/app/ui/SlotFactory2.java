/*
 * Factory contract that returns the Kotlin class of a reusable UI assem bound to a receiver type.
 */
package app.ui;

import kotlin.reflect.KClass;
import com.bytedance.assem.arch.reused.ReusedUIAssem;

public interface SlotFactory2<RECEIVER extends PagingMarker, T> {
    public KClass<? extends ReusedUIAssem<RECEIVER>> createSlot();
}
