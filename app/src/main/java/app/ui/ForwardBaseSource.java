/*
 * Empty abstract base type that the empty and text forward sources extend.
 */
package app.ui;

public abstract class ForwardBaseSource {
}
