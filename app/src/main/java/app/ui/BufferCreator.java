package app.ui;

/**
 * Declares no methods; TextureBufferCreator implements it.
 */
public interface BufferCreator {
    // marker interface
}
