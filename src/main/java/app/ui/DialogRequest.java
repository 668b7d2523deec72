package app.ui;

public final class DialogRequest {
  public final boolean enabled;
  public final int count;
  public final int priority;

  public final BizType type;
  public final PanelType2 bizType;

  /**
   * Without a panel type, the request falls back to PanelType2.DIALOG_BIZ_OTHERS.
   */
  public DialogRequest(boolean enabled, int count, int priority, BizType type) {
    this(enabled, count, priority, type, PanelType2.DIALOG_BIZ_OTHERS);
  }

  public DialogRequest(boolean enabled, int count, int priority, BizType type,
      PanelType2 bizType) {
    this.enabled = enabled;
    this.count = count;
    this.priority = priority;
    this.type = type;
    this.bizType = bizType;
  }

}
