/*
 * Single-method callback interface whose execute takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionCallback39 {
        public void execute();
    }
