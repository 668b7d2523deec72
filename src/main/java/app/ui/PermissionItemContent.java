/*
 * Composable lambda that redraws ShowAccountListItem with the enabled flag, texts, size and click
 * callback it captured. The incoming integer argument is read and ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionItemContent extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String description;
    public final float size;
    public final Function0<Unit> onClick;
    public final int changedFlags;

    public PermissionItemContent(boolean enabled, String title, String description, float size, Function0<Unit> onClick, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.size = size;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is set on the stored flags before ChangedFlags.updateChangedFlags; the other
        // captured values pass through unchanged.
        ManagePageComposables.ShowAccountListItem(enabled, title, description, size, onClick, composer, ChangedFlags.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
