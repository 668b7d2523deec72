/*
 * ViewState value holding an int init; equals, hashCode and toString are all based on init.
 */
package app.ui;

public final class EventInterceptState implements ViewState {
    public final int init;

    public EventInterceptState() {
        this(0);
    }

    public EventInterceptState(int value) {
        // init is set to 0 whatever value is passed, so every instance equals every other and
        // hashes to 0.
        this.init = 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof EventInterceptState ? this.init == ((EventInterceptState)other).init : false;
    }

    @Override
    public int hashCode() {
        return this.init;
    }

    @Override
    public String toString() {
        return "EventInterceptState(init=" + this.init + ')';
    }
}
