/*
 * Empty class whose instance is held as ProtocolType.Companion.
 */
package app.ui;

public final class PushProtocolCompanion {
}
