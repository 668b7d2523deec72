/*
 * Empty final class with no fields or methods; instances carry no data.
 */
package app.ui;

public final class SkuQueryResult {
}
