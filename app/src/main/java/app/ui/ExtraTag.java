/*
 * Empty marker interface that adds a type tag without any methods.
 */
package app.ui;

public interface ExtraTag {
}
