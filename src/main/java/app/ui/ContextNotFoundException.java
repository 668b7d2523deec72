/*
 * Injection error raised when a class cannot be found through requireContext().
 */
package app.ui;

public final class ContextNotFoundException extends InjectionException {
    public ContextNotFoundException(Class<? extends Object> clazz) {
        super("Unable to find " + clazz + " through requireContext(). Please provide it through withContext()", null);
    }
}
