/*
 * Empty marker type; the key continuations cast it to EphemeralKeyReceiver before delivering
 * results.
 */
package app.ui;

public interface EphemeralKeyListener {
}
