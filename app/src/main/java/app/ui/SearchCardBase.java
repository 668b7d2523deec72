/*
 * Empty abstract base type that search card variants, such as SearchCardDefault, extend.
 */
package app.ui;

public abstract class SearchCardBase {
}
