/*
 * Empty abstract base type for effect fetch results, declaring no members.
 */
package app.ui;

public abstract class EffectFetchResult {

}
