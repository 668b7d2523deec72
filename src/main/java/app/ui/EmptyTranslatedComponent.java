/*
 * Contentless translated component produced for indexed Anole components, which carry no keys.
 */
package app.ui;

public final class EmptyTranslatedComponent implements TranslatedComponent {
}
