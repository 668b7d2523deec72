/*
 * Reads VideoCaptionMentionState.chooseResult as a property reference through one shared INSTANCE;
 * its getter signature types it as an AssemEvent.
 */
package app.ui;

public final class ChooseResultProperty extends PropertyGetter {
  public static final ChooseResultProperty INSTANCE = new ChooseResultProperty();

  @Override
  public final Object get(Object obj) {
    return ((VideoCaptionMentionState) obj).chooseResult;
  }

  public ChooseResultProperty() {
    super(VideoCaptionMentionState.class, "chooseResult", "getChooseResult()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
