/*
 * Final class with no members; its instances carry no data and compare by identity.
 */
package app.ui;

public final class EmptyAIToolEvent {
}
