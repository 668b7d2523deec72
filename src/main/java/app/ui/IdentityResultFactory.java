/*
 * Builds an ActionResult4 from a value string and a type string.
 */
package app.ui;

public interface IdentityResultFactory {
    ActionResult4 create(String value, String type);
}
