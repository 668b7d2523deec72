/*
 * Empty final class: declares no fields, methods or explicit constructor.
 */
package app.ui;

public final class LinkMicPlaceholderQ {
}
