/*
 * Captures every argument of one SettingsRowKt.SettingsRow call, so the row can be run again later
 * as a Function2 that takes a Composer and an int. The constructor only stores the values. invoke
 * ignores its integer argument and repeats the call with the stored values and the Composer it
 * receives. Every run passes the same captured values, so new input needs a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent2 extends LambdaBase implements Function2 {
    public final Function2<Composer, Integer, Unit> leading;
    public final Function2<Composer, Integer, Unit> headline;
    public final Function2<Composer, Integer, Unit> trailing;
    public final long color;
    public final boolean enabled;
    public final boolean visible;
    public final boolean clickable;
    public final String subtitle;
    public final boolean selected;
    public final String tag;
    public final Function0<Unit> onClick;
    public final Function1<ClickHandler, Unit> onTouch;
    public final Function2<Composer, Integer, Unit> badge;
    /**
     * Bit mask for SettingsRow. Before each call, bit 0 is forced on and the result goes through
     * ChangedFlags.updateChangedFlags.
     */
    public final int changed;
    /**
     * Second mask; it also goes through updateChangedFlags, but without bit 0 being forced on.
     */
    public final int changed1;
    /**
     * Passed to SettingsRow as stored, without updateChangedFlags.
     */
    public final int defaultFlags;

    public ComposableContent2(Function2<? super Composer, ? super Integer, Unit> leading, Function2<? super Composer, ? super Integer, Unit> headline, Function2<? super Composer, ? super Integer, Unit> trailing, long color, boolean enabled, boolean visible, boolean clickable, String subtitle, boolean selected, String tag, Function0<Unit> onClick, Function1<? super ClickHandler, Unit> onTouch, Function2<? super Composer, ? super Integer, Unit> badge, int changed, int changed1, int defaultFlags) {
        super(2);
        this.leading = (Function2<Composer, Integer, Unit>)leading;
        this.headline = (Function2<Composer, Integer, Unit>)headline;
        this.trailing = (Function2<Composer, Integer, Unit>)trailing;
        this.color = color;
        this.enabled = enabled;
        this.visible = visible;
        this.clickable = clickable;
        this.subtitle = subtitle;
        this.selected = selected;
        this.tag = tag;
        this.onClick = onClick;
        this.onTouch = (Function1<ClickHandler, Unit>)onTouch;
        this.badge = (Function2<Composer, Integer, Unit>)badge;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // OR-ing 0x1 sets the lowest bit of changed, so a stored 6 reaches updateChangedFlags as
        // 7. The int argument, unboxed on the previous line, has no effect on the call.
        SettingsRowKt.SettingsRow(this.leading, this.headline, this.trailing, this.color, this.enabled, this.visible, this.clickable, this.subtitle, this.selected, this.tag, this.onClick, this.onTouch, this.badge, composer, ChangedFlags.updateChangedFlags(this.changed | 0x1), ChangedFlags.updateChangedFlags(this.changed1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
