/*
 * Stateless lambda that puts the main page performance assem class into an AssemConfig2 and sets
 * nothing else, such as a layout id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.assem.MainPagePerformanceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for MainPagePerformanceAssem
 */
public final class MainPagePerformanceSlotConfig extends Lambda implements Function1<AssemConfig2, Unit> {

    public MainPagePerformanceSlotConfig() {
        // Arity 1 matches invoke's argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig2 config) {
        config.type = Reflection.getOrCreateKotlinClass(MainPagePerformanceAssem.class);
        return Unit.INSTANCE;
    }
}
