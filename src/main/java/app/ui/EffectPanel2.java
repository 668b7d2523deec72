/*
 * Interface for a panel that exposes its effect service as a PovCallback.
 */
package app.ui;

public interface EffectPanel2 extends ApiComponent {

    PovCallback getEffectService();
}
