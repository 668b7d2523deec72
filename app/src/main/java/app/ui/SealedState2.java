/*
 * Declares an empty abstract base that FirstState and SecondState both extend.
 */
package app.ui;

public abstract class SealedState2 { }
