/*
 * Empty interface that declares no methods; implementing it adds only a type.
 */
package app.ui;

public interface SearchTag {
}
