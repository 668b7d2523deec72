/*
 * Empty callback type; ScrollChangeForwarder casts it to ScrollOwnerAdapter.
 */
package app.ui;

public interface ScrollCallback3 {
}
