/*
 * Shared singleton ResultBase3 meaning no result; ActionResolver and ResultFactory2 return it.
 */
package app.ui;

public final class EmptyResult5 extends ResultBase3 {
    public static final EmptyResult5 INSTANCE = new EmptyResult5();
}
