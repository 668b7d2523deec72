/*
 * Adds to ConfigSource4 a getter for the Kotlin class of the slot assem.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.reflect.KClass;

public interface SlotAssemProvider extends ConfigSource4 {

    KClass<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource();
}
