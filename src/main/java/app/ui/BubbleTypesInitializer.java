/*
 * When invoked, produces the inbox bubble priority list. It reads a list setting, converts each
 * entry through mapBubbleType, and returns the result, or the unchanged default list when the
 * setting is empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Reads the configured inbox bubble type priority and maps each type to its entrance key;
// falls back to the default list when nothing is configured.
public final class BubbleTypesInitializer extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        List<Integer> defaultTypes = InboxBubbleConfig.defaultBubbleTypes;
        SettingsProvider sp = SettingsProvider.getPrimaryProvider();
        Class listClass = List.class;
        // The default list is passed as the settings fallback; a null result is still guarded
        // against just below.
        List list = (List) sp.getConfigValue(listClass, defaultTypes, "inbox_bubble_type_priority", true);
        List selected = list;
        if (selected == null) {
            selected = defaultTypes;
        }
        // An empty list skips mapping and returns the default list unchanged, so an empty setting
        // never gives an empty priority. A null setting instead maps the defaults.
        if (!selected.isEmpty()) {
            ArrayList<Integer> ids = new ArrayList<>();
            // Entries are read as Number and truncated by intValue, so any numeric subtype is
            // accepted; a non-numeric entry makes the cast fail.
            for (Number number : (List<Number>) selected) {
                int icon = mapBubbleType(number.intValue());
                ids.add(Integer.valueOf(icon));
            }
            defaultTypes = ids;
        }
        return defaultTypes;
    }

    /**
     * Most types map to themselves. Types 3, 26 and 44 become entrance key constants, and 99
     * becomes 30004 while the inbox flag is enabled. For example, [99, 7] becomes [30004, 7] with
     * the flag on and stays [99, 7] with it off.
     */
    private int mapBubbleType(int type) {
        switch (type) {
            case 3:
                return EntranceKeys.KEY_3;
            case 7:
                return 7;
            case 26:
                return EntranceKeys.KEY_26;
            case 44:
                return EntranceKeys.KEY_44;
            case 84:
                return 84;
            case 99:
                return InboxBubbleFlags.isFlagEnabled() ? 30004 : 99;
            case 228:
                return 228;
            case 260:
                return 260;
            default:
                return type;
        }
    }

    public BubbleTypesInitializer() {
        super(0);
    }
}
