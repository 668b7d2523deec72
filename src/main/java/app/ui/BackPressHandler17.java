/*
 * Handles a back press by dismissing the panel this handler wraps, with kind choosing the panel
 * type: 0 treats target as an AigcResultPanel and 1 as a ReportPanelPresenter. onBackPressed
 * returns true only when a shown panel was dismissed, which marks the press as consumed.
 */
package app.ui;

public class BackPressHandler17 implements BackPressHandler11 {
  public static final boolean consume(BackPressHandler17 handler) {
    if (((AigcResultPanel) handler.target).getPanel().state != PanelUiState.SHOW
        && ((AigcResultPanel) handler.target).getPanel().state != PanelUiState.SHOW_WITH_ANIMATION)
      return false;
    AigcResultPanel panel = (AigcResultPanel) handler.target;
    // A T2V result panel is left open, even while shown, and the press passes on.
    if (panel.isT2v)
      return false;
    panel.dismiss();
    return true;
  }
  public static final boolean consume$extension(BackPressHandler17 handler) {
    ReportPanelPresenter presenter = (ReportPanelPresenter) handler.target;
    if (presenter.getPanel().state != PanelUiState.SHOW
        && presenter.getPanel().state != PanelUiState.SHOW_WITH_ANIMATION)
      return false;
    presenter.dismiss();
    return true;
  }
  @Override
  public final boolean onBackPressed() {
    switch (kind) {
      case 0:
        return consume(this);
      case 1:
        return consume$extension(this);
      default:
        return false;
    }
  }
  public BackPressHandler17(Object object, int n) {
    kind = n;
    target = object;
  }
  public final int kind;
  public Object target;
  }
