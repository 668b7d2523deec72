/*
 * An empty final class that declares no fields, methods or constants.
 */
package app.ui;

public final class PlaybookConstants {}
