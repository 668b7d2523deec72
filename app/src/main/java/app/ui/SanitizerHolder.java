/*
 * Gives every implementer one shared StringSanitizer instance as an interface constant.
 */
package app.ui;

public interface SanitizerHolder {
    final StringSanitizer SANITIZER = new StringSanitizer();
}
