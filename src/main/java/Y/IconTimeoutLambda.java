/*
 * Replays one of two IconComposable calls as a function of a composer and an Integer, using nine
 * values captured at construction: IconTinted for id 0 and Icon for id 1. The Object-typed fields
 * are filled from typed constructor parameters and cast back in invoke. They keep those types only
 * while nobody reassigns them, because every field is public and non-final.
 */
package Y;

import X.ChangedFlags;
import X.Composer;
import X.IconComposable;
import X.IconRes;
import X.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class IconTimeoutLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    /**
     * The constructor always assigns an IconRes here. Any other object stored later makes the cast
     * in invoke throw ClassCastException.
     */
    public Object tintColor;
    public String modifier;
    /**
     * Holds the Modifier2 passed to the constructor, which goes third to both icon calls.
     */
    public Object tintMode;
    public long alpha;
    public float size;
    public float radius;
    public boolean title;
    public int spinner;
    public int opacity;

    public IconTimeoutLambda(IconRes tintColor, String modifier, Modifier2 tintMode, long alpha, float size, float radius, boolean title, int spinner, int opacity, int id) {
        this.id = id;
        this.tintColor = tintColor;
        this.modifier = modifier;
        this.tintMode = tintMode;
        this.alpha = alpha;
        this.size = size;
        this.radius = radius;
        this.title = title;
        this.spinner = spinner;
        this.opacity = opacity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                IconTimeoutLambda self = this;
                IconRes tintColor = (IconRes) self.tintColor;
                String modifier = self.modifier;
                Modifier2 tintMode = (Modifier2) self.tintMode;
                long alpha = self.alpha;
                float size = self.size;
                float radius = self.radius;
                boolean title = self.title;
                int spinner = self.spinner;
                int opacity = self.opacity;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // spinner is sent with bit 0 set, so 2 becomes 3. opacity follows unmodified as
                // the last argument, after the composer.
                IconComposable.IconTinted(tintColor, modifier, tintMode, alpha, size, radius, title, composer, ChangedFlags.markChanged(spinner | 1), opacity);
                return Unit.INSTANCE;
            }
            case 1: {
                IconTimeoutLambda self = this;
                IconRes tintColor = (IconRes) self.tintColor;
                String modifier = self.modifier;
                Modifier2 tintMode = (Modifier2) self.tintMode;
                long alpha = self.alpha;
                float size = self.size;
                float radius = self.radius;
                boolean title = self.title;
                int spinner = self.spinner;
                int opacity = self.opacity;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same arguments in the same order as case 0; only the target differs.
                IconComposable.Icon(tintColor, modifier, tintMode, alpha, size, radius, title, composer, ChangedFlags.markChanged(spinner | 1), opacity);
                return Unit.INSTANCE;
            }
            default:
                // Any id other than 0 or 1 returns null and calls nothing.
                return null;
        }
    }
}
