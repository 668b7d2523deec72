/*
 * Empty final class that declares no constants or other members.
 */
package app.ui;

public final class TemplateSearchConstants {
}
