/*
 * Injection error naming a component whose logic param was not declared.
 */
package app.ui;

public final class ParamNotFoundException extends InjectionException {
    public ParamNotFoundException(String componentName) {
        super("Unable to find corresponding logic param for '" + componentName + "'. Please declare it inside paramValueInjectors", null);
    }
}
