/*
 * Empty abstract base class that the options builder extends; it declares no members.
 */
package app.ui;

public abstract class BuilderBase {}
