/*
 * Declares an empty final class implementing LocaleProvider, adding no members.
 */
package app.ui;

public final class LocaleStub implements LocaleProvider {
}
