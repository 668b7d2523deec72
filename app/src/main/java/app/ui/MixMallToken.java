/*
 * Empty final class; only its type identity can be used.
 */
package app.ui;

public final class MixMallToken {
}
