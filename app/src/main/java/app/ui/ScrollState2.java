/*
 * Base for scroll states, each holding a mutable alpha value set when it is constructed.
 */
package app.ui;

public abstract class ScrollState2 {
    public ScrollState2(float alpha) {
        this.alpha = alpha;
    }

    public float alpha;
}
