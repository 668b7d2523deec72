/*
 * Status named render_success with a shared INSTANCE and no other state.
 */
package app.ui;

public final class RenderSuccessStatus extends NamedStatus {
    public static final RenderSuccessStatus INSTANCE = new RenderSuccessStatus();

    public RenderSuccessStatus() {
        super("render_success");
    }
}
