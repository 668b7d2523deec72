/*
 * Names the card-mask scenario and maps a report type ordinal to the name used for reporting.
 */
package app.ui;

public final class ReportCardScenario implements ScenarioProvider {
    @Override
    public final String getScenario() {
        return "card_mask";
    }

    @Override
    public final String getReportTypeName(int i2) {
        // The argument is compared with ordinals, so it must come from ReportType.ordinal(); for
        // example, RESTRICTED's ordinal yields "nrnff".
        if (i2 == ReportType.CONTENT_CHECK.ordinal()) {
            return "content_check";
        }
        if (i2 == ReportType.PROHIBITED.ordinal()) {
            return "prohibit";
        }
        if (i2 == ReportType.GENERIC.ordinal()) {
            return "report";
        }
        if (i2 == ReportType.MODERATION.ordinal()) {
            return "moderation";
        }
        if (i2 == ReportType.RESTRICTED.ordinal()) {
            return "nrnff";
        }
        // Any other value, including an unknown ordinal, gives an empty string.
        return "";
    }
}
