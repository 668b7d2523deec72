/*
 * Builds the sizing map for a report container from the report type. A per-type ratio from the
 * report_sdk_height_configuration setting wins. Otherwise the fixed per-type values apply, then
 * the configured server_default, then 0.9. getItems returns three report plugins in a fixed order.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportRatioProvider
  implements CommentFilterConfigProvider
{
  @Override
  public final Map getRatio(SearchReportParams reportParams)
  {
    String reportType = reportParams.reportType;
    LinkedHashMap<String, Object> result = new LinkedHashMap<>();
    SettingsManager manager = SettingsManager.getInstance();
    Map ratios = DefaultRatios.RATIOS;
    // DefaultRatios is passed as the default value, and a null result also falls back to it.
    Map configured = (Map)manager.getValue("report_sdk_height_configuration", Map.class, ratios);
    if (configured != null) {
      ratios = configured;
    }
    // A configured ratio returns at once, so half_screen_height is never added in that case.
    Double configuredRatio = (Double)ratios.get(reportType);
    if (configuredRatio != null)
    {
      result.put("ratio", configuredRatio.doubleValue());
      return result;
    }
    String halfScreenHeight = reportParams.extraParams.get("half_screen_height");
    if (halfScreenHeight != null) {
      result.put("half_screen_height", CastIntegerProtector.parseInt(halfScreenHeight));
    }
    double ratio;
    switch (reportType)
    {
    case "poi_comment": 
      ratio = 0.7D;
      break;
    case "im_group_chat": 
      ratio = 0.7D;
      break;
    case "repost_with_text": 
      ratio = 0.6D;
      break;
    case "im": 
      ratio = 0.7D;
      break;
    case "im_typing_recommendation": 
      ratio = 0.7D;
      break;
    case "comment": 
      ratio = 0.65D;
      break;
    case "text_to_sticker": 
      ratio = 0.7D;
      break;
    default: 
      {
        // For example, type video with no configured entry and no server_default yields a ratio of
        // 0.9.
        Double serverDefault = (Double)ratios.get("server_default");
        ratio = serverDefault != null ? serverDefault.doubleValue() : 0.9D;
        break;
      }
    }
    result.put("ratio", ratio);
    return result;
  }
  
  @Override
  public final List getItems()
  {
    return ListUtils9.listOf(new ReportPlugin[] { ImPageHandler.pageConfig, AdFeedItem.adPlugin, VideoCommentPageHandler.commentPlugin });
  }
}
