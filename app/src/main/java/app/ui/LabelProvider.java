package app.ui;

/**
 * MvpView contract for NoOpEvent events that supplies a label per index, a built label string and
 * a title.
 */
public interface LabelProvider extends MvpView<NoOpEvent> {
    CharSequence getLabel(int i);

   String buildLabel();

   @Override
   String getTitle();
}
