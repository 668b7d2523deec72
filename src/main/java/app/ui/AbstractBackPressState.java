/*
 * Abstract AbsKitHandler subtype that declares no members of its own.
 */
package app.ui;

public abstract class AbstractBackPressState extends AbsKitHandler {}
