/*
 * Supplies a single string value for an ad button through getValue.
 */
package app.ui;

public interface AdButtonValueProvider {

    String getValue();
}
