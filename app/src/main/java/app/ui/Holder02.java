/*
 * Final class whose static INSTANCE is created when the class initializes.
 */
package app.ui;

public final class Holder02 { public static final Holder02 INSTANCE = new Holder02(); }
