/*
 * ViewState value whose equals, hashCode and toString all come from the single int init. The int
 * constructor stores its argument, so states with different init values are distinct keys in
 * hash-based collections.
 */
package app.ui;

/**
 * Instances with the same init are equal; the no-argument constructor gives init 0.
 */
public final class ProEventInterceptState implements ViewState {
    public final int init;

    public ProEventInterceptState() {
        this(0);
    }

    public ProEventInterceptState(int value) {
        this.init = value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof ProEventInterceptState ? this.init == ((ProEventInterceptState)other).init : false;
    }

    @Override
    public int hashCode() {
        // The hash is init itself, so init 3 hashes to 3, which matches equals.
        return this.init;
    }

    @Override
    public String toString() {
        return "ProEventInterceptState(init=" + this.init + ')';
    }
}
