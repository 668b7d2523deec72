/*
 * Pairs a Context with a BaseAbility, both fixed at construction, while the mutable initialized
 * flag starts false.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.animax.ability.BaseAbility;

/**
 * 能力持有者
 */
public final class AbilityHolder {
    public final Context context;
    public final BaseAbility ability;
    public boolean initialized;

    public AbilityHolder(Context context, BaseAbility ability) {
        this.context = context;
        this.ability = ability;
    }
}
