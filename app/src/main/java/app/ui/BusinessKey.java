/*
 * Contract for business keys, each exposing one string tag for identification.
 */
package app.ui;

public interface BusinessKey {
    String getTag();
}
