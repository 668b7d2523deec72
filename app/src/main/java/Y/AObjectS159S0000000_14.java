/*
 * Adapts a two-argument call into a log write: for $t 0 or 1, invoke casts both arguments to
 * String, passes them to Logger26.log and returns Unit. Any other $t returns null.
 */
package Y;

import app.ui.Logger26;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AObjectS159S0000000_14 implements Function2 {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;

    public AObjectS159S0000000_14(int i) {
        this.$t = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                Logger26.log((String) obj, (String) obj2);
                return Unit.INSTANCE;
            case 1:
                Logger26.log((String) obj, (String) obj2);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
