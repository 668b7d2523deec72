/*
 * Maps item strategy names to the four singleton item types and gives each its key as its name.
 */
package app.ui;

import java.util.HashMap;

public final class ItemTypeRegistry {
    public static final HashMap<String, ItemStrategyType> itemTypes = new HashMap<>();

    static {
        // These same four names are matched in PPBaseHandler.connect to pick a registry label, so
        // a renamed key there falls through to its default case; typeName stays null for
        // strategies created before this block runs.
        ItemTypeAll itemTypeAll = ItemTypeAll.INSTANCE;
        itemTypes.put("schedule_item_all", itemTypeAll);
        itemTypeAll.name = "schedule_item_all";

        ItemTypeAllEnd itemTypeAllEnd = ItemTypeAllEnd.INSTANCE;
        itemTypes.put("schedule_item_all_end", itemTypeAllEnd);
        itemTypeAllEnd.name = "schedule_item_all_end";

        ItemTypeAddToMax itemTypeAddToMax = ItemTypeAddToMax.INSTANCE;
        itemTypes.put("schedule_item_add_to_max", itemTypeAddToMax);
        itemTypeAddToMax.name = "schedule_item_add_to_max";

        ItemTypeOneByOne itemTypeOneByOne = ItemTypeOneByOne.INSTANCE;
        itemTypes.put("schedule_item_one_by_one", itemTypeOneByOne);
        itemTypeOneByOne.name = "schedule_item_one_by_one";
    }
}
