/*
 * Unchecked exception that carries only a message, passed unchanged to RuntimeException.
 */
package app.ui;

public final class PermissionRuntimeException extends RuntimeException {
    public PermissionRuntimeException(String errorMsg) {
        super(errorMsg);
    }
}
