/*
 * The Result5 case that carries no data, offered as one shared INSTANCE.
 */
package app.ui;

public final class EmptyResult3 extends Result5 {
    public static final EmptyResult3 INSTANCE = new EmptyResult3();
}
