/*
 * Gson type token that keeps the generic List of ClickReportInfo type at runtime for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.report.ClickReportInfo;

import java.util.List;

public final class ClickReportTypeToken extends TypeToken<List<? extends ClickReportInfo>> {
}
