/*
 * Reads the alias_creation_group integer from SettingsManager2's primary provider on each
 * invocation; the super(0) call declares this Lambda as taking no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AliasCreationGroupProvider extends Lambda<Integer> implements Function0<Integer> {
    public AliasCreationGroupProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 1, "alias_creation_group", true);
    }
}
