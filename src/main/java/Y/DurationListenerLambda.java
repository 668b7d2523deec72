/*
 * Captures the arguments of a DurationComposable.Duration call so it can be replayed as a function
 * of a composer and an Integer. The constructor copies all eight values unconditionally. invoke
 * reads them back, casts the two Object fields to the types the constructor accepted, and returns
 * Unit. Ids 0 and 1 lead to the identical call, so the id only decides between making that call
 * and returning null.
 */
package Y;

import X.ChangedFlags;
import X.Composer;
import X.DurationComposable;
import X.ThreeArgCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class DurationListenerLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    public long duration;
    /**
     * Held as Object but filled only from a Function0 parameter, so the cast in invoke holds
     * unless the public field is reassigned.
     */
    public Object container;
    /**
     * Likewise stored from a ThreeArgCallback and cast back on each call.
     */
    public Object boxSize;
    public boolean disabledColor;
    public boolean enabled;
    public boolean visible;
    public int color;
    public int clipShape;

    public DurationListenerLambda(long duration, Function0 container, ThreeArgCallback boxSize, boolean disabledColor, boolean enabled, boolean visible, int color, int clipShape, int id) {
        this.id = id;
        this.duration = duration;
        this.container = container;
        this.boxSize = boxSize;
        this.disabledColor = disabledColor;
        this.enabled = enabled;
        this.visible = visible;
        this.color = color;
        this.clipShape = clipShape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                DurationListenerLambda self = this;
                long duration = self.duration;
                Function0 container = (Function0) self.container;
                ThreeArgCallback boxSize = (ThreeArgCallback) self.boxSize;
                boolean disabledColor = self.disabledColor;
                boolean enabled = self.enabled;
                boolean visible = self.visible;
                int color = self.color;
                int clipShape = self.clipShape;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The composer goes in before the two ints. color is passed with bit 0 forced on,
                // so 8 becomes 9, and clipShape is passed as stored.
                DurationComposable.Duration(duration, container, boxSize, disabledColor, enabled, visible, composer, ChangedFlags.markChanged(color | 1), clipShape);
                return Unit.INSTANCE;
            }
            case 1: {
                DurationListenerLambda self = this;
                long duration = self.duration;
                Function0 container = (Function0) self.container;
                ThreeArgCallback boxSize = (ThreeArgCallback) self.boxSize;
                boolean disabledColor = self.disabledColor;
                boolean enabled = self.enabled;
                boolean visible = self.visible;
                int color = self.color;
                int clipShape = self.clipShape;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Identical to case 0, argument for argument.
                DurationComposable.Duration(duration, container, boxSize, disabledColor, enabled, visible, composer, ChangedFlags.markChanged(color | 1), clipShape);
                return Unit.INSTANCE;
            }
            default:
                // Reached for any id besides 0 and 1. Nothing is called, and the caller gets null
                // rather than Unit.
                return null;
        }
    }
}
