/*
 * Replayable call of MusicListKt.MusicListGuideContent that stores the entry source, the icon and
 * compact flags, the click handler, the modifier and both flag ints. On invoke it re-runs the call
 * with the supplied composer.
 */
package app.ui;

import X._0mlQ;
import X._0niy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasskeyGuideContentLambda extends _0mlQ implements Function2 {
    public final String enterFrom;
    public final boolean showIcon;
    public final boolean isCompact;
    public final Function0<Unit> onClick;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;

    public PasskeyGuideContentLambda(String str, boolean z, boolean z2, Function0<Unit> function0, Modifier2 modifier, int i, int i2) {
        super(2);
        this.enterFrom = str;
        this.showIcon = z;
        this.isCompact = z2;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed mask gets its lowest bit set before ChangedFlags.updateChangedFlags,
        // while defaults passes through unchanged; the second invoke argument is read and
        // discarded.
        MusicListKt.MusicListGuideContent(this.enterFrom, this.showIcon, this.isCompact, this.onClick, this.modifier, (_0niy) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
