/*
 * Holds ten Kotlin function callbacks in final fields so they can be passed around as one object.
 * Four take no argument, five take one argument (an item list, a single item or a string), and one
 * takes an item and a Boolean. Every field is assigned once in the constructor. Only
 * onCountRequested returns a value, an Integer, while the rest return Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AigcPanelCallbacks2 {
    public final Function0<Unit> onRetry;
    public final Function1<List<EditorProAIGCMediaItemModel>, Unit> onSelectionChanged;
    public final Function1<List<EditorProAIGCMediaItemModel>, Unit> onSelectionConfirmed;
    public final Function0<Unit> onCancel;
    public final Function1<EditorProAIGCMediaItemModel, Unit> onItemClick;
    public final Function1<EditorProAIGCMediaItemModel, Unit> onItemLongClick;
    public final Function0<Unit> onLoadingShown;
    public final Function2<EditorProAIGCMediaItemModel, Boolean, Unit> onItemSelected;
    public final Function1<String, Unit> onMessage;
    /**
     * Of the ten callbacks, this is the only one whose result the caller can use.
     */
    public final Function0<Integer> onCountRequested;

    /**
     * Parameters use ? super so that lambdas over wider argument types are accepted. The raw casts
     * then narrow them to the field types, which holds because each callback only ever receives
     * those arguments. No argument is checked for null.
     */
    public AigcPanelCallbacks2(Function0<Unit> onRetry,
                               Function1<? super List<EditorProAIGCMediaItemModel>, Unit> onSelectionChanged,
                               Function1<? super List<EditorProAIGCMediaItemModel>, Unit> onSelectionConfirmed,
                               Function0<Unit> onCancel,
                               Function1<? super EditorProAIGCMediaItemModel, Unit> onItemClick,
                               Function1<? super EditorProAIGCMediaItemModel, Unit> onItemLongClick,
                               Function0<Unit> onLoadingShown,
                               Function2<? super EditorProAIGCMediaItemModel, ? super Boolean, Unit> onItemSelected,
                               Function1<? super String, Unit> onMessage,
                               Function0<Integer> onCountRequested) {
        this.onRetry = onRetry;
        this.onSelectionChanged = (Function1) onSelectionChanged;
        this.onSelectionConfirmed = (Function1) onSelectionConfirmed;
        this.onCancel = onCancel;
        this.onItemClick = (Function1) onItemClick;
        this.onItemLongClick = (Function1) onItemLongClick;
        this.onLoadingShown = onLoadingShown;
        this.onItemSelected = (Function2) onItemSelected;
        this.onMessage = (Function1) onMessage;
        this.onCountRequested = onCountRequested;
    }
}
