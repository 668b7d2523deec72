/*
 * Replays ScrimComposable.ScrimOverlay for id 0 or Scrim for id 1, using a captured scale and
 * changed value, as a function of a composer and an Integer. Any other id returns null.
 */
package Y;

import X.ChangedFlags;
import X.Composer;
import X.ScrimComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ScaleFlagsLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    public float scale;
    /**
     * Not passed as stored: invoke sets its bit 0 before handing it to ChangedFlags.markChanged,
     * so 0 becomes 1 and 5 stays 5.
     */
    public int changed;

    public ScaleFlagsLambda(float scale, int changed, int id) {
        this.id = id;
        this.scale = scale;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                ScaleFlagsLambda self = this;
                float scale = self.scale;
                int changed = self.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScrimComposable.ScrimOverlay(scale, composer, ChangedFlags.markChanged(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ScaleFlagsLambda self = this;
                float scale = self.scale;
                int changed = self.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same arguments as case 0, sent to the other scrim call.
                ScrimComposable.Scrim(scale, composer, ChangedFlags.markChanged(changed | 1));
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
