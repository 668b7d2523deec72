/*
 * Property reference reading the onClickBackPage field of a MessageRequestRootPageState; get casts
 * its receiver, so another type throws ClassCastException.
 */
package app.ui;

public final class OnClickBackPageProperty extends PropertyReference {

  public final static OnClickBackPageProperty INSTANCE = new OnClickBackPageProperty();

  public OnClickBackPageProperty() {
    super(MessageRequestRootPageState.class, "onClickBackPage", "getOnClickBackPage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestRootPageState) receiver).onClickBackPage;
  }
}
