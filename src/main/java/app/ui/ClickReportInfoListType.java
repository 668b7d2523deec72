package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.report.ClickReportInfo;

import java.util.List;

/**
 * Type token providing {@link ClickReportInfo} list using Gson deserialization.
 */
public final class ClickReportInfoListType extends TypeToken<List<ClickReportInfo>> {
}
