package app.ui;

public final class ParamNotFoundException extends InjectionException {
    public ParamNotFoundException(String componentName) {
        // The message names the component and points to paramValueInjectors as the fix.
        String str = "Unable to find corresponding logic param for '" + componentName + "'. Please declare it inside paramValueInjectors";
        super(str, null);
    }
}
