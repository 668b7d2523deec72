/*
 * A contract for a model-selection dialog. Callers register dismiss and apply callbacks, open the
 * dialog with the current model, a loading flag, panel events and a tab-change callback, and then
 * read or change the selected model, the generation parameter, the prompt type and the loading or
 * enabled state. The tag list is observed through a LiveDataSourceAdapter.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface AigcDialogView extends ComponentMarker {
    void setCallbacks(Function0<Unit> onDismiss, Function0<Unit> onApply);

    void showDialog(AigcModelItem currentModel, boolean isLoading, PanelEvent3 events, Function2<? super Boolean, ? super String, Unit> onTabChange);

    LiveDataSourceAdapter<List<String>> observeTagList();

    List<AigcModelItem> getItems();

    CreationType getGenerateParam();

    void setState(AigcPromptType currentType);

    void generate();

    EditorProAigcCreateStyle getPanelState();

    EffectListItem getMode();

    AigcModelItem getSelected();

    void hideLoading();
    void setGenerateParam(CreationType param);

    void showLoading();
    void setEnabled(boolean enabled);
}
