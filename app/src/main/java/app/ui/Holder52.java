/*
 * Final subclass of Holder51 that adds no members of its own.
 */
package app.ui;

public final class Holder52 extends Holder51 {}
