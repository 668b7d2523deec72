/*
 * Empty abstract base type that declares no members, fields or behaviour.
 */
package app.ui;

public abstract class AbstractPayResult {
}
