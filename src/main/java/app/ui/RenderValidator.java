/*
 * Validates a render outcome from an engine type, a result code, a message and a flag.
 */
package app.ui;

public interface RenderValidator {
    boolean validate(EngineType5 type, int result, String message, boolean reason);
}
