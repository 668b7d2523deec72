/*
 * Maps handler names to the singleton handler types and gives each singleton its key as its name.
 */
package app.ui;

import java.util.HashMap;

public final class HandlerRegistry5 {
    public static final HashMap<String, HandlerType> handlers = new HashMap<>();

    static {
        // create copies INSTANCE.name into typeName, and that name is set only here, so filters
        // made before this class is initialized carry a null typeName.
        HandlerAll all = HandlerAll.INSTANCE;
        handlers.put("schedule_handler_all", all);
        all.name = "schedule_handler_all";

        HandlerOnlyOne onlyOne = HandlerOnlyOne.INSTANCE;
        handlers.put("schedule_handler_only_one", onlyOne);
        onlyOne.name = "schedule_handler_only_one";

        HandlerNone none = HandlerNone.INSTANCE;
        handlers.put("schedule_handler_none", none);
        none.name = "schedule_handler_none";
    }

}
