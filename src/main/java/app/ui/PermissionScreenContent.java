/*
 * Composable lambda that redraws TemplateCard.Content with the template list, custom button, name,
 * description and six callbacks it captured. Generic callback types are narrowed by unchecked
 * casts in the constructor, so each stored callback must accept the value type its field declares.
 * The incoming integer argument is read and ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.templateselect.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionScreenContent extends LambdaBase implements Function2 {
    public final ItemList7<Template> templates;
    public final CustomButton customButton;
    public final String name;
    public final Function1<String, Unit> onNameChange;
    public final Function1<String, Unit> onSelect;
    public final Function1<String, Unit> onSubmit;
    public final String description;
    public final Function0<Unit> onReset;
    public final Function1<FloatRect2, Unit> onRectChange;
    public final Function1<Boolean, Unit> onToggle;
    public final int flags;

    public PermissionScreenContent(ItemList7<Template> templates, CustomButton customButton, String name, Function1<? super String, Unit> onNameChange, Function1<? super String, Unit> onSelect, Function1<? super String, Unit> onSubmit, String description, Function0<Unit> onReset, Function1<? super FloatRect2, Unit> onRectChange, Function1<? super Boolean, Unit> onToggle, int flags) {
        super(2);
        this.templates = templates;
        this.customButton = customButton;
        this.name = name;
        // Unchecked casts narrow wildcard types; a callback given a different argument type fails
        // only when it is invoked.
        this.onNameChange = (Function1<String, Unit>) onNameChange;
        this.onSelect = (Function1<String, Unit>) onSelect;
        this.onSubmit = (Function1<String, Unit>) onSubmit;
        this.description = description;
        this.onReset = onReset;
        this.onRectChange = (Function1<FloatRect2, Unit>) onRectChange;
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Argument order must match TemplateCard.Content exactly, because the three String
        // callbacks share one type and a swap would still compile. Bit 0 is set on the flags
        // before updateChangedFlags.
        TemplateCard.Content(templates, customButton, name, onNameChange, onSelect, onSubmit, description, onReset, onRectChange, onToggle, composer, ChangedFlags.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
