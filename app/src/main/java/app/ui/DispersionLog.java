/*
 * Shared OutreachLogger2 for "Dispersion", whose log method writes the message at info level with
 * that tag.
 */
package app.ui;

public final class DispersionLog {

    public static final OutreachLogger2 logger = new OutreachLogger2("Dispersion");

    public static void log(String message) {
        logger.info("Dispersion", message);
    }
}
