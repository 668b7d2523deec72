/*
 * Fixed set of five parameter names, among them dsl_data and dsl_data_id that the DSL request
 * reads, held as one shared constant.
 */
package app.ui;

import java.util.Set;

public final class ReservedParamKeys {
    public static final Set<String> RESERVED_KEYS = SetFactory.setOf(new String[]{"biz_name", "dsl_data_id", "dsl_data", "common_tracking", "host_params"});
}
