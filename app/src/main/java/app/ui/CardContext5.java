/*
 * Immutable bundle of what a card needs from its host: a lifecycle owner, an action handler, an
 * optional extra-data provider and two flags. The mask constructor lets a caller leave out
 * trailing arguments by setting bits instead of passing values.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CardContext5 {
    public final LifecycleOwner owner;
    public final StellarActionHandler actionHandler;
    public final Function0<Map<String, Object>> extraProvider;
    public final boolean enabled;
    public final boolean lazy;

    // Set bits of defaultMask mark the parameters that take their default value
    public CardContext5(LifecycleOwner lifecycleOwner, StellarActionHandler stellarActionHandler,
                        Function0 function0, boolean z, int defaultMask) {
        Function0 provider = (defaultMask & 4) != 0 ? null : function0;
        boolean enabledValue = (defaultMask & 8) != 0 ? true : z;
        // lazy has no argument of its own: it is true only when bit 0x10 is set, so a mask of 0
        // gives false.
        boolean lazyValue = (defaultMask & 0x10) != 0;
        this.owner = lifecycleOwner;
        this.actionHandler = stellarActionHandler;
        this.extraProvider = provider;
        this.enabled = enabledValue;
        this.lazy = lazyValue;
    }

    public CardContext5() {
        throw null;
    }
}
