/*
 * Fixed text layout options whose index is always mode 2.
 */
package app.ui;

public final class DefaultTextOptions extends TextLayoutOptions {
    @Override
    public final int getIndex() {
        // Mode is set only in the constructor, so this always returns 2.
        return this.mode;
    }

    public final int mode;
    /**
     * Mutable flag that starts false.
     */
    public boolean enabled;

    public DefaultTextOptions(){
        super(2, 0, 0, false, 0, 0, 0, 2046);
        this.mode = 2;
        this.enabled = false;
    }

}
