/*
 * Single-method contract; AccountBpeaBridge.invokeDirect returns its getResult value whenever an
 * adapter has loaded.
 */
package app.ui;

public interface BpeaAdapter {
    Object getResult();
}
