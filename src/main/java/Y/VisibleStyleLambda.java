/*
 * Replays a ButtonComposable.Button call as a function of a composer and an Integer, using a
 * captured modifier, visibility flag, callback and two ints. Ids 0 and 1 make the same call and
 * return Unit; any other id returns null.
 */
package Y;

import X.ButtonComposable;
import X.ChangedFlags;
import X.Composer;
import X.Modifier2;
import X.ThreeArgCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class VisibleStyleLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    /**
     * Stored as Object but assigned only from the Modifier2 constructor parameter, which is what
     * invoke casts it back to.
     */
    public Object modifier;
    public boolean visible;
    /**
     * Likewise cast back to ThreeArgCallback on every call.
     */
    public Object threeArgCallback;
    public int changed;
    public int defaults;

    public VisibleStyleLambda(Modifier2 modifier, boolean visible, ThreeArgCallback threeArgCallback, int changed, int defaults, int id) {
        this.id = id;
        this.modifier = modifier;
        this.visible = visible;
        this.threeArgCallback = threeArgCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                VisibleStyleLambda self = this;
                Modifier2 modifier = (Modifier2) self.modifier;
                boolean visible = self.visible;
                ThreeArgCallback threeArgCallback = (ThreeArgCallback) self.threeArgCallback;
                int changed = self.changed;
                int defaults = self.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed is passed with bit 0 set, so 12 becomes 13, and defaults follows
                // unchanged after the composer.
                ButtonComposable.Button(modifier, visible, threeArgCallback, composer, ChangedFlags.markChanged(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                VisibleStyleLambda self = this;
                Modifier2 modifier = (Modifier2) self.modifier;
                boolean visible = self.visible;
                ThreeArgCallback threeArgCallback = (ThreeArgCallback) self.threeArgCallback;
                int changed = self.changed;
                int defaults = self.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same call and arguments as case 0.
                ButtonComposable.Button(modifier, visible, threeArgCallback, composer, ChangedFlags.markChanged(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
