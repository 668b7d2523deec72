/*
 * Forward source subtype that carries no data and adds nothing to its base.
 */
package app.ui;

public final class ForwardEmptySource extends ForwardBaseSource {
}
