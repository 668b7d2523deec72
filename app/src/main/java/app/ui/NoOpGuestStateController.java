/*
 * GuestStateController whose four lifecycle methods all have empty bodies, so calling them has no
 * effect.
 */
package app.ui;

public final class NoOpGuestStateController implements GuestStateController {
    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void dispose() {
    }
}
