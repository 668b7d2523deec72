/*
 * The built-in "kids_mode_end" strategy defines no actions. LIZIZ is always true. In kids mode,
 * LIZ returns a config with flag true and three empty lists; outside kids mode it returns null.
 */
package app.ui;

import com.bytedance.pns.engine.builtin.StrategyProtocol;

public final class KidsModeEndStrategy implements StrategyProtocol {

    @Override
    public BuiltinStrategyActionConfig LIZ(StrategyRequest request) {
        if (!UserUtils.isKidsMode()) {
            return null;
        }
        return new BuiltinStrategyActionConfig(true, EmptyListObject.INSTANCE, EmptyListObject.INSTANCE, EmptyListObject.INSTANCE);
    }

    @Override
    public boolean LIZIZ() {
        return true;
    }

    @Override
    public BuiltinNativeStrategyDefConfig config() {
        return new BuiltinNativeStrategyDefConfig(EmptySetObject.INSTANCE, "kids_mode_end", "1.0", true);
    }
}
