/*
 * No-argument completion hook, fired by AsyncStrategyCallback after an async engine result.
 */
package app.ui;

public interface ResultCallback51 {
    void onComplete();
}
