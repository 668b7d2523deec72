/*
 * Gives each output mode an int code from 0 to 3, in declaration order.
 */
package app.ui;

public enum OutputMode {
    LOCAL_RENDER(0),
    PUSH(1),
    LOCAL_RENDER_AND_PUSH(2),
    LOCAL_RENDER_AND_REMOTE_MIX(3);
    
    public final int value;

    private OutputMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
