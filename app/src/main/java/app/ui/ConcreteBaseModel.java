/*
 * Memberless final subclass of AbstractBaseModel, exposed through one shared INSTANCE created when
 * the class loads.
 */
package app.ui;

public final class ConcreteBaseModel extends AbstractBaseModel {
  public static final ConcreteBaseModel INSTANCE = new ConcreteBaseModel();
}
