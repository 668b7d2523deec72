/*
 * Stateless lambda that sets only the immersive top-bottom assem class on an AssemConfig2; no
 * layout id is written.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.MainPageImmersiveTopBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda for MainPage Immersive binding
 */
public final class MainPageImmersiveSlotConfig extends Lambda implements Function1<AssemConfig2, Unit> {

    public MainPageImmersiveSlotConfig() {
        // Arity 1 for the AssemConfig2 argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig2 config) {
        config.type = Reflection.getOrCreateKotlinClass(MainPageImmersiveTopBottomAssem.class);
        return Unit.INSTANCE;
    }
}
