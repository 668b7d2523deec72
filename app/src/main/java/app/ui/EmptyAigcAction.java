/*
 * Memberless final class; every instance is empty and equal only to itself.
 */
package app.ui;

public final class EmptyAigcAction {
}
