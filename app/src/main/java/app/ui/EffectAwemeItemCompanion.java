/*
 * Empty class whose single instance is held in EffectAwemeItem.Companion.
 */
package app.ui;

public final class EffectAwemeItemCompanion {
}
