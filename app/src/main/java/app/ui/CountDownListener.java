/*
 * Memberless abstract type that CountDownView2.setCountDownListener takes as its argument.
 */
package app.ui;

public abstract class CountDownListener {

    public CountDownListener() {
    }
}
