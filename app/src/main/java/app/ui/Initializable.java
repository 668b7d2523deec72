/*
 * Single initialize hook, which CreativeToolsService calls on each of its components.
 */
package app.ui;

public interface Initializable {
    void initialize();
}
