/*
 * Single-method contract that turns a VideoEvent into a ResultBase3; ResolverHandler extends it.
 */
package app.ui;

public interface ActionSource2 {
    ResultBase3 resolveAction(VideoEvent videoEvent);
}
