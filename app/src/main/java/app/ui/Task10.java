/*
 * Generic base for task holders with no members; RETURN_VALUE is the result type each subclass
 * declares.
 */
package app.ui;

public abstract class Task10<RETURN_VALUE> {}
