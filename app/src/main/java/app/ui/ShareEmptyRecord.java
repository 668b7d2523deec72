/*
 * Empty final class; instances carry no data and offer no methods.
 */
package app.ui;

public final class ShareEmptyRecord {
}
