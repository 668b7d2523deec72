/*
 * Empty abstract base type that declares no members or behaviour of its own.
 */
package app.ui;

public abstract class BaseStateHolder2 {
}
