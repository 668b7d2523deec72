/*
 * Lists render modes, each carrying an int code from 0 (unknown) to 3 (adaptive), read through
 * value or getValue().
 */
package app.ui;

public enum RenderMode2 {
	RENDER_UNKNOWN(0),
    RENDER_HIDDEN(1),
    RENDER_FIT(2),
    RENDER_ADAPTIVE(3);

    public final int value;
    
    public int getValue() {
        return this.value;
    }
    
    RenderMode2(int value) {
        this.value = value;
    }
}
