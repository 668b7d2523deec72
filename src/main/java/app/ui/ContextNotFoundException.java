package app.ui;

public final class ContextNotFoundException extends InjectionException {
    public ContextNotFoundException(Class<? extends Object> clazz) {
        // The message names the requested class and suggests withContext() to provide it.
        String str = "Unable to find " + clazz + " through requireContext(). Please provide it through withContext()";
        super(str, null);
    }
}
