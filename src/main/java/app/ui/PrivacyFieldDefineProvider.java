/*
 * Supplies the field-definition table for the "Pipeline" trigger biz: a fixed map from field name
 * to FieldDefine, which holds a scope, a value type and a report path. contains and query are
 * plain lookups on that map, so an unlisted name gives false and null respectively. In the report
 * and stash actions of this package, a definition's scope decides where a value comes from. Engine
 * scope reads the action param of the same name. Any other scope, or no definition, reads the
 * event context, and ReportAction4 can also fall back to a stashed map.
 */
package app.ui;

import com.bytedance.pumbaa.base2.define.PumbaaFieldDefineProvider;

import java.util.Map;

import kotlin.Pair;

/**
 * 字段定义表
 *
 * <p>格式：map<字段名，FieldDefine(字段作用域，字段变量类型，上报路径)>
 */
public final class PrivacyFieldDefineProvider implements PumbaaFieldDefineProvider {

    /**
     * No entry uses Engine scope, so every field listed here is sourced from the event context or
     * a stash. Nine entries are Global: app and SDK version info, background state and duration,
     * is_before_init, process_name and the two page stacks. All the others are CallSite. Paths
     * split fields between "/data/category" and "/data/extra", with stacks, call-site text,
     * cert_token, nxet_info and the cross-page fields going to extra. StringArray is used for the
     * page stacks and for the merged-id lists, and process_type alone is Any. Names such as
     * trigger_id, strategy_id and report_sample are also overwritten with fixed values by the
     * actions.
     */
    public final Map<String, FieldDefine> fieldDefines = MapUtils5.mapOfPairs(
            new Pair<>("pumbaa_app_version", new FieldDefine(ReportScope.Global, ParamType.String, "/data/category")),
            new Pair<>("pumbaa_version_code", new FieldDefine(ReportScope.Global, ParamType.Long, "/data/category")),
            new Pair<>("sdk_version", new FieldDefine(ReportScope.Global, ParamType.String, "/data/category")),
            new Pair<>("background_status", new FieldDefine(ReportScope.Global, ParamType.String, "/data/category")),
            new Pair<>("background_duration", new FieldDefine(ReportScope.Global, ParamType.Long, "/data/extra")),
            new Pair<>("report_category", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("strategy_id", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("strategy_version", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("const_pool_version", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("graph_path", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("report_sample", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("sample_rate", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("stack", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("is_cross_stack_enabled", new FieldDefine(ReportScope.CallSite, ParamType.Bool, "/data/category")),
            new Pair<>("is_cross_stack", new FieldDefine(ReportScope.CallSite, ParamType.Bool, "/data/category")),
            new Pair<>("method_id", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("trigger_id", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("trigger_biz", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("is_before_init", new FieldDefine(ReportScope.Global, ParamType.Bool, "/data/category")),
            new Pair<>("process_name", new FieldDefine(ReportScope.Global, ParamType.String, "/data/category")),
            new Pair<>("pl_page_stack", new FieldDefine(ReportScope.Global, ParamType.StringArray, "/data/extra")),
            new Pair<>("pl_btm_stack", new FieldDefine(ReportScope.Global, ParamType.StringArray, "/data/extra")),
            new Pair<>("stack_extra_info", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("method_id_extra_info", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("call_site", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("cert_token", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("api_id", new FieldDefine(ReportScope.CallSite, ParamType.Long, "/data/category")),
            new Pair<>("origin_api_id", new FieldDefine(ReportScope.CallSite, ParamType.Long, "/data/category")),
            new Pair<>("unidfid", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("process_type", new FieldDefine(ReportScope.CallSite, ParamType.Any, "/data/category")),
            new Pair<>("nxet_info", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("is_timeout_report", new FieldDefine(ReportScope.CallSite, ParamType.Bool, "/data/category")),
            new Pair<>("is_exceed_capacity", new FieldDefine(ReportScope.CallSite, ParamType.Bool, "/data/category")),
            new Pair<>("aggregated_trigger_ids", new FieldDefine(ReportScope.CallSite, ParamType.StringArray, "/data/category")),
            new Pair<>("merge_trigger_ids", new FieldDefine(ReportScope.CallSite, ParamType.StringArray, "/data/category")),
            new Pair<>("graph_paths", new FieldDefine(ReportScope.CallSite, ParamType.StringArray, "/data/category")),
            new Pair<>("merge_report_reason", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("merge_queue_max_size", new FieldDefine(ReportScope.CallSite, ParamType.Long, "/data/category")),
            new Pair<>("cross_page_stack", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("cross_page", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/extra")),
            new Pair<>("dfid", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category")),
            new Pair<>("x_tt_pba_encode", new FieldDefine(ReportScope.CallSite, ParamType.String, "/data/category"))
    );

    @Override
    public String triggerBiz() {
        // Names the trigger biz whose fields this table describes.
        return "Pipeline";
    }

    @Override
    public boolean contains(String fieldName) {
        // Exact, case-sensitive key match against fieldDefines.
        return fieldDefines.containsKey(fieldName);
    }

    @Override
    public FieldDefine query(String fieldName) {
        // Returns null for an unknown name. In the actions here a null definition means no Engine
        // branch, so the context or the stash supplies the value.
        return fieldDefines.get(fieldName);
    }
}
