/*
 * Interface with one method that returns an AdPreloader through getAction.
 */
package app.ui;

public interface ActionProvider2 {

    AdPreloader getAction();
}
