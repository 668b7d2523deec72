/*
 * Builds a new GeometryBuffer on each apply and wires it to return itself to the given pool once
 * released.
 */
package app.ui;

public final class NativeBufferFactory implements Transformer {
    @Override
    public final Object apply(TexturePool pool) {
        GeometryBuffer asAssertAudioOK = new GeometryBuffer();
        asAssertAudioOK.setOnBufferReleaseListener(new NativeBufferReleaseListener(pool, asAssertAudioOK));
        return asAssertAudioOK;
    }
}
