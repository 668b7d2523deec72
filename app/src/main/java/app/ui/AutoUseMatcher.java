/*
 * Adds no members to EffectFilter4; it only gives that contract a separate type name.
 */
package app.ui;

public interface AutoUseMatcher extends EffectFilter4 {
}
