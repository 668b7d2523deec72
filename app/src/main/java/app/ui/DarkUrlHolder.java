/*
 * Empty class whose instance serves as the bound receiver of URL function references.
 */
package app.ui;

public final class DarkUrlHolder {
}
