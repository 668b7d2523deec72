/*
 * Looks up the main fragment's toolbar ability from a MainActivityScope through its tree entry.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class MainToolBarAbilityHelper {

    @Nullable
    public static IMFToolBarAbility getToolBarAbility(@NonNull MainActivityScope scope) {
        // A scope without a tree entry yields null instead of a lookup.
        @Nullable SearchTreeEntry host = scope.treeEntry;
        if (host == null) {
            return null;
        }
        return resolveToolBarAbility(host);
    }

    @Nullable
    public static IMFToolBarAbility resolveToolBarAbility(@NonNull SearchTreeEntry host) {
        // Passes null as the third argument to AbilityRegistry.getAbility, keyed by the
        // IMFToolBarAbility class.
        return AbilityRegistry.getAbility(
                host,
                IMFToolBarAbility.class,
                null
        );
    }
}
