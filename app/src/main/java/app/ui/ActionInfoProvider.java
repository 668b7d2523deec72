/*
 * Single-method interface through which an object hands out its TakoActionInfo text triple.
 */
package app.ui;

public interface ActionInfoProvider {
    TakoActionInfo getActionInfo();
}
