/*
 * Card spec contract that adds an assembly class to the inherited config provider.
 */
package app.ui;

public interface NimbleCardSpec extends NimbleConfigProvider {
    KClassRef2 getAssemblyClass();
}
