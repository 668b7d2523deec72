/*
 * Gets the shared SANITIZER constant from SanitizerHolder and adds nothing.
 */
package app.ui;

public final class NoOpSanitizer implements SanitizerHolder {
}
