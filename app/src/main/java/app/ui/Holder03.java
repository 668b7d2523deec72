/*
 * Final class whose static INSTANCE is created when the class initializes.
 */
package app.ui;

public final class Holder03 { public static final Holder03 INSTANCE = new Holder03(); }
