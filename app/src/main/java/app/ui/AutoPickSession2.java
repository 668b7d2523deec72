/*
 * Session contract covering init, release, state and callback access, and tag parameters.
 */
package app.ui;

public interface AutoPickSession2 {

    void init();

    Object getState();

    AutoPickCallback getCallback();

    void release();

    AutoPickTag params();
}
