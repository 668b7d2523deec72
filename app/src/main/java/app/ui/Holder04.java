/*
 * Final class whose static INSTANCE is created when the class initializes.
 */
package app.ui;

public final class Holder04 { public static final Holder04 INSTANCE = new Holder04(); }
