/*
 * Adapter config holding an optional renderer called with a reused slot assem and an integer.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdapterConfig2 implements MarkerInterfaceA {

    public Function2<? super ReusedUISlotAssem<?>, ? super Integer, Unit> renderer = null;

    public AdapterConfig2() {
        this(null);
    }

    /**
     * The marker is ignored, so renderer stays null.
     */
    public AdapterConfig2(Object marker) {}
}
