/*
 * View contract for showing a generation result preview or hiding it.
 */
package app.ui;

public interface AIChatGenResultView extends AutoPickView {
    void hide();

    void showResult(GenResultPreview data);
}
