/*
 * State updater: it returns a copy of the given MixStudioShareState whose new OneShot carries the
 * pair (enabled, false). The other slots are passed as null, with 23 as the final argument.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PermissionPairUpdate extends LambdaBase implements Function1 {
    public final boolean enabled;
    public final boolean other;

    public PermissionPairUpdate(boolean enabled) {
        super(1);
        this.enabled = enabled;
        // The second half of the pair is always false.
        this.other = false;
    }

    @Override
    public Object invoke(Object state) {
        MixStudioShareState s = (MixStudioShareState) state;
        return MixStudioShareState.copy(s, null, null, null, new OneShot(new Pair(enabled, other)), null, 23);
    }
}
