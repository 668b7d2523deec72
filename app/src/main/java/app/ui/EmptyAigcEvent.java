/*
 * Final class without fields or methods, so any use of it rests on its type alone.
 */
package app.ui;

public final class EmptyAigcEvent {
}
