/*
 * Defines the abstract bridge method enableBlockBackPress, which takes a StatusParamModel and
 * returns an empty BlockBackPressResultModel. Subclasses supply the behaviour; the name and the
 * PRIVATE access level are fixed in the constructor and returned unchanged by the getters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EnableBlockBackPressMethod extends BaseBridgeMethod6<StatusParamModel, BlockBackPressResultModel> {
        /**
         * Built once when the class loads and shared by every instance; it holds a single fixed
         * entry.
         */
        public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "31903"));

        @BridgeMethodInfo(params = {"status"}, name = "enableBlockBackPress")
        public final String name;

        public final AccessLevel access;

        public EnableBlockBackPressMethod() {
            super();
            this.name = "enableBlockBackPress";
            this.access = AccessLevel.PRIVATE;
        }

        @Override
        public final AccessLevel getAccess() {
            return this.access;
        }

        @Override
        public final String getName() {
            return this.name;
        }
    }
