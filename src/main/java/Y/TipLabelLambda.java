/*
 * Holds the arguments for three ProgressKt calls and, given a composer and an Integer, makes the
 * one chosen by id: Progress for 0, ProgressAnimated for 1 and ProgressSimple for 2. All three
 * take the same six arguments in the same order, so the cases differ only in their target. Any
 * other id returns null.
 */
package Y;

import X.ChangedFlags;
import X.Composer;
import X.ProgressKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class TipLabelLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    public String title;
    public boolean itemType;
    public Object isLoading;
    public int changed;
    public int width;

    /**
     * The first two parameters are changed then width. Both are ints, so swapping them still
     * compiles but would put width through the bit 0 adjustment in invoke instead of changed.
     */
    public TipLabelLambda(int changed, int width, String title, Function0 isLoading, boolean itemType, int id) {
        this.id = id;
        this.title = title;
        this.itemType = itemType;
        this.isLoading = isLoading;
        this.changed = changed;
        this.width = width;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                TipLabelLambda self = this;
                String title = self.title;
                boolean itemType = self.itemType;
                Function0 isLoading = (Function0) self.isLoading;
                int changed = self.changed;
                int width = self.width;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The adjusted flags come first (changed 10 becomes 11 before markChanged), then
                // width, the composer, and the captured title, loading callback and itemType.
                ProgressKt.Progress(ChangedFlags.markChanged(changed | 1), width, composer, title, isLoading, itemType);
                return Unit.INSTANCE;
            }
            case 1: {
                TipLabelLambda self = this;
                String title = self.title;
                boolean itemType = self.itemType;
                Function0 isLoading = (Function0) self.isLoading;
                int changed = self.changed;
                int width = self.width;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Arguments identical to case 0.
                ProgressKt.ProgressAnimated(ChangedFlags.markChanged(changed | 1), width, composer, title, isLoading, itemType);
                return Unit.INSTANCE;
            }
            case 2: {
                TipLabelLambda self = this;
                String title = self.title;
                boolean itemType = self.itemType;
                Function0 isLoading = (Function0) self.isLoading;
                int changed = self.changed;
                int width = self.width;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Arguments identical to case 0; only the target differs.
                ProgressKt.ProgressSimple(ChangedFlags.markChanged(changed | 1), width, composer, title, isLoading, itemType);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
