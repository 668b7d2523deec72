/*
 * Marker subtype that makes the track inserter tag the effect as normal.
 */
package app.ui;

public final class NormalEffectInfo extends EffectInfo6 {
}
