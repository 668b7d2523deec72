/*
 * Wraps one of two text calls on TipBodyText as a two-argument function of a composer and an
 * Integer, so the call can run later with values captured at construction. The constructor stores
 * the same five values whatever the id. Only invoke reads the id: it calls TextStyled for 0 and
 * Text for 1, and returns Unit after either.
 */
package Y;

import X.ChangedFlags;
import X.Composer;
import X.Modifier2;
import X.TipBodyText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ConfigRatioLambda implements Function2 {
    // Selects which call this merged lambda performs.
    public final int id;
    /**
     * Declared as Object although the constructor only accepts a Modifier2; invoke casts it back
     * before passing it on.
     */
    public Object config;
    public boolean showProgress;
    public float overlayRatio;
    public int scrimColor;
    public int defaultColor;

    public ConfigRatioLambda(float overlayRatio, int scrimColor, int defaultColor, Modifier2 config, boolean showProgress, int id) {
        this.id = id;
        // Both branches assign the same five fields, so the id changes only the order of
        // assignment here, not the result.
        switch (id) {
            case 0:
                this.config = config;
                this.showProgress = showProgress;
                this.overlayRatio = overlayRatio;
                this.scrimColor = scrimColor;
                this.defaultColor = defaultColor;
                break;
            default:
                this.showProgress = showProgress;
                this.overlayRatio = overlayRatio;
                this.config = config;
                this.scrimColor = scrimColor;
                this.defaultColor = defaultColor;
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                ConfigRatioLambda self = this;
                Modifier2 config = (Modifier2) self.config;
                boolean showProgress = self.showProgress;
                float overlayRatio = self.overlayRatio;
                int scrimColor = self.scrimColor;
                int defaultColor = self.defaultColor;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored scrimColor is passed with bit 0 set, so 6 becomes 7, while
                // defaultColor goes through unchanged. The composer sits between them and config.
                TipBodyText.TextStyled(overlayRatio, ChangedFlags.markChanged(scrimColor | 1), defaultColor, composer, config, showProgress);
                return Unit.INSTANCE;
            }
            case 1: {
                ConfigRatioLambda self = this;
                boolean showProgress = self.showProgress;
                float overlayRatio = self.overlayRatio;
                Object config = self.config;
                int scrimColor = self.scrimColor;
                int defaultColor = self.defaultColor;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same argument layout as case 0, but config is cast to Modifier2 at the call
                // instead of when it is read.
                TipBodyText.Text(overlayRatio, ChangedFlags.markChanged(scrimColor | 1), defaultColor, composer, (Modifier2) config, showProgress);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
