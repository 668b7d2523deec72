/*
 * Empty abstract base type with no fields or methods; ConcreteBaseModel extends it.
 */
package app.ui;

public abstract class AbstractBaseModel {}
