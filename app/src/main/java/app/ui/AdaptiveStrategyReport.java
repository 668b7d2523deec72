/*
 * Holds the fields of an adaptive-strategy report and fills them from two maps. The result map
 * gives the rule name, direction and target parameters. The optional report map's "report" entry
 * gives the strategy name, status, level map and extra status strings. Subclasses only supply the
 * command type. Parsing runs inside one catch-all block, so a failure stops it part way: fields
 * assigned before the failure keep their new values and the rest keep their declared defaults.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public abstract class AdaptiveStrategyReport {
    public int success = -1;
    public String adaptiveStrategyStatus = "default";
    public Map<String, Object> adaptiveResultMap = new HashMap();
    public String ruleName;
    public String direction;
    public Map<String, Object> adaptiveStrategyLevelMap = new HashMap();
    public String adaptiveStrategyName;
    public String resolutionStrategyExtraStatus = "default";
    public String adaptiveStrategyStatusListItem = "";
    public String scene;
    public HashMap<String, Object> resultToParams;

    public abstract CommandType getCommandType();

    public void parseReportMap(HashMap<String, Object> reportMap, HashMap<String, Object> resultMap) {
        try {
            // Stored before any key is read. A null resultMap therefore leaves this field null,
            // and the next line throws into the empty catch, so nothing else is assigned.
            this.adaptiveResultMap = resultMap;
            if (resultMap.containsKey("rule_name")) {
                this.ruleName = resultMap.get("rule_name").toString();
            }
            if (resultMap.containsKey("direction")) {
                this.direction = resultMap.get("direction").toString();
            }
            Object toParams = resultMap.get("to_params");
            if (toParams != null && (toParams instanceof HashMap)) {
                this.resultToParams = (HashMap) toParams;
            }
            if (reportMap != null) {
                Object reportObject = reportMap.get("report");
                if (reportObject != null && (reportObject instanceof HashMap)) {
                    HashMap report = (HashMap) reportObject;
                    // Both keys are read without a presence check. If either is missing, toString
                    // throws and the catch swallows it, so the level map and the extra status
                    // strings keep their defaults.
                    this.adaptiveStrategyName = report.get("adaptive_strategy_name").toString();
                    this.adaptiveStrategyStatus = report.get("adaptive_strategy_status").toString();
                    Object levelList = report.get("adaptive_strategy_level_list");
                    if (levelList != null && (levelList instanceof HashMap)) {
                        this.adaptiveStrategyLevelMap = (HashMap) levelList;
                    }
                    if (report.containsKey("resolution_strategy_extra_status")) {
                        this.resolutionStrategyExtraStatus = report.get("resolution_strategy_extra_status").toString();
                    }
                    if (report.containsKey("adaptive_strategy_status_list")) {
                        this.adaptiveStrategyStatusListItem = report.get("adaptive_strategy_status_list").toString();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public AdaptiveStrategyReport() {
    }
}
