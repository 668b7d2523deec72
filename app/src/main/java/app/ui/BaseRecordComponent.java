/*
 * Abstract base component whose record API view is the component itself; every subclass must
 * supply its DI container.
 */
package app.ui;

public abstract class BaseRecordComponent extends BaseComponent<RecordApiComponent4> implements RecordApiComponent4,
    DiContainerOwner {
  @Override
  public abstract DiContainer getDiContainer();
}
