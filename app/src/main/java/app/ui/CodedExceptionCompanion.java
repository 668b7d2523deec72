/*
 * Empty holder class; CodedException exposes one shared instance as Companion.
 */
package app.ui;

public final class CodedExceptionCompanion {
}
