/*
 * Captures the arguments for either ToggleSwitch.Toggle (id 0) or GiftDialogAction.Action (id 1)
 * and replays that call when given a composer and an Integer. The two targets expect different
 * types, so the constructor takes plain Objects and invoke casts them according to the id. Each
 * instance must therefore be built with values that match the id it is given.
 */
package Y;

import X.ChangedFlags;
import X.ClipShape;
import X.Composer;
import X.GiftDialogAction;
import X.GiftDialogExtra;
import X.Modifier2;
import X.SwitchColors;
import X.ToggleSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TransformerBoundsLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    public boolean shape;
    /**
     * Must be a Function1 for id 0 and a Function0 for id 1; a mismatch throws ClassCastException
     * in invoke.
     */
    public Object tintColor;
    public Object transformer;
    public boolean pathShape;
    /**
     * Must be a SwitchColors for id 0 and a ClipShape for id 1.
     */
    public Object sizeSelector;
    /**
     * Must be a ClipShape for id 0 and a GiftDialogExtra for id 1.
     */
    public Object modifier;
    public int flags;
    public int defaultFlags;

    public TransformerBoundsLambda(boolean shape, Object tintColor, Object transformer, boolean pathShape, Object sizeSelector, Object modifier, int flags, int defaultFlags, int id) {
        this.id = id;
        this.shape = shape;
        this.tintColor = tintColor;
        this.transformer = transformer;
        this.pathShape = pathShape;
        this.sizeSelector = sizeSelector;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                TransformerBoundsLambda self = this;
                boolean shape = self.shape;
                Function1 tintColor = (Function1) self.tintColor;
                Modifier2 transformer = (Modifier2) self.transformer;
                // Read before pathShape because Toggle takes the SwitchColors value fourth and the
                // boolean fifth; case 1 uses the opposite order.
                SwitchColors sizeSelector = (SwitchColors) self.sizeSelector;
                boolean pathShape = self.pathShape;
                ClipShape modifier = (ClipShape) self.modifier;
                int flags = self.flags;
                int defaultFlags = self.defaultFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // flags goes out with bit 0 set, so 4 becomes 5, and defaultFlags is passed as
                // stored after it.
                ToggleSwitch.Toggle(shape, tintColor, transformer, sizeSelector, pathShape, modifier, composer, ChangedFlags.markChanged(flags | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                TransformerBoundsLambda self = this;
                boolean shape = self.shape;
                Function0 tintColor = (Function0) self.tintColor;
                Modifier2 transformer = (Modifier2) self.transformer;
                boolean pathShape = self.pathShape;
                ClipShape sizeSelector = (ClipShape) self.sizeSelector;
                GiftDialogExtra modifier = (GiftDialogExtra) self.modifier;
                int flags = self.flags;
                int defaultFlags = self.defaultFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here pathShape precedes sizeSelector, matching the argument order Action is
                // called with.
                GiftDialogAction.Action(shape, tintColor, transformer, pathShape, sizeSelector, modifier, composer, ChangedFlags.markChanged(flags | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            default:
                // Reached for ids other than 0 and 1, and returns null without using the stored
                // values.
                return null;
        }
    }
}
