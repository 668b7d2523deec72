/*
 * Empty class; ResultCode9 holds one instance of it in its Companion field.
 */
package app.ui;

public final class ResultCodeCompanion {
}
