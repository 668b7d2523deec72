/*
 * Adds nothing to BitmapGenerator; CoverGeneratorAdapter implements it.
 */
package app.ui;

public interface CoverGenerator extends BitmapGenerator {}
