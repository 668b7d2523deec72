/*
 * Subclass of StickerTaskRunner that adds only an int constant named ZERO.
 */
package app.ui;

public final class ConstantHolder9 extends StickerTaskRunner<Object, Object> {
    public static final int ZERO = 0;
}
