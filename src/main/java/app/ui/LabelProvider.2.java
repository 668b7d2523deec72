package app.ui;

/**
 * View contract over NoOpEvent that adds buildLabel. getTitle is redeclared from MvpView.
 */
public interface LabelProvider extends MvpView<NoOpEvent> {
   String buildLabel();

   @Override
   String getTitle();
}
