/*
 * A tab event named "init", stamped with the current time when created.
 */
package app.ui;

public final class InitState5 extends TabEvent {
    public InitState5() {
        super("init");
    }
}
