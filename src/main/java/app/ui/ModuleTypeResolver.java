/*
 * Maps an anchor module to an integer view type from its type field and whether it has cells,
 * through one shared stateless instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.model.AnchorCell;
import com.ss.android.ugc.aweme.api.model.AnchorModule;

import java.util.ArrayList;

public final class ModuleTypeResolver<T> implements ToIntMapper {
    public static final ModuleTypeResolver instance = new ModuleTypeResolver<>();

    @Override
    public final int resolveType(Object obj) {
        // Type 1 gives 2 with cells and 1 without; type 2 with cells gives 3; type 3 with cells
        // gives 4; any other case, including a null type or empty cells for types 2 and 3, gives
        // 0. Example: a type 2 module with an empty cell list resolves to 0. A non-AnchorModule
        // argument throws ClassCastException.
        AnchorModule anchorModule = (AnchorModule) obj;
        Integer num = anchorModule.type;
        boolean z = false;
        if (num != null && num.intValue() == 1) {
            ArrayList<AnchorCell> cells = anchorModule.cells;
            if (cells != null && !cells.isEmpty()) {
                z = true;
            }
            return z ? 2 : 1;
        }
        Integer num2 = anchorModule.type;
        if (num2 != null && num2.intValue() == 2 && anchorModule.cells != null && !anchorModule.cells.isEmpty()) {
            return 3;
        }
        Integer num3 = anchorModule.type;
        if (num3 != null && num3.intValue() == 3 && anchorModule.cells != null && !anchorModule.cells.isEmpty()) {
            return 4;
        }
        return 0;
    }
}
