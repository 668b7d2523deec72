/*
 * BaseAbility subclass that overrides nothing and relies entirely on inherited behaviour.
 */
package app.ui;

import com.zenlafen.animax.ability.BaseAbility;

public final class DefaultAnimaXAbility extends BaseAbility {}
