/*
 * Final class with no members, so it declares no constants or behavior.
 */
package app.ui;

public final class TemplateConstants {
}
