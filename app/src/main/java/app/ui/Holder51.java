/*
 * Non-final empty class, left open so that Holder52 can extend it.
 */
package app.ui;

public class Holder51 {}
