/*
 * Chooses the web page URL for a report flow from the report type. poi_comment, ecommerce,
 * ecommerce_review and text_to_image each read their own setting and fall back to a fixed URL when
 * that setting is empty. Five types go to the compliance service's ad report URL, and every other
 * type uses the common report URL setting.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.service.ComplianceServiceImpl;
import com.ss.android.ugc.aweme.poi_api.config.PoiUrlConfig;
import com.ss.android.ugc.tiktok.report.settings.ReportUrlSettings;

public final class ReportUrlProvider
  implements StringResolver2
{
  @Override
  public final String resolve(SearchReportParams reportParams)
  {
    String reportType = reportParams.reportType;
    String reportUrl;
    // Cases that only break leave the switch and reach the compliance-service return at the end.
    switch (reportType)
    {
    case "ba_report_i18n": 
      break;
    case "poi_comment": 
      {
        PoiUrlConfig.Config config = (PoiUrlConfig.Config)SettingsManager.getInstance()
            .getValue("local_service_poi_url_configuration", PoiUrlConfig.Config.class, null);
        // A null config or a null field becomes an empty string, so the length check below handles
        // all three cases.
        if (config == null || (reportUrl = config.poiReviewsReportUrl) == null) {
          reportUrl = "";
        }
        if (reportUrl.length() == 0) {
          return "https://feedback.service.example/gne/report/poi-review?_pia_=1";
        }
        return reportUrl;
      }
    case "commerce_anchor": 
      break;
    case "ecommerce_review": 
      reportUrl = ReportUrlSettings.getInstance().ecommerceReportReviewUrl;
      if (reportUrl.length() == 0) {
        return "https://oec-api.service.example/view/fe_ecommerce_review_report/index.html?__INTERNAL_ROUTE__=%2freasons";
      }
      return reportUrl;
    case "ba_report_i18n_ne": 
      break;
    case "ad": 
      break;
    case "text_to_image": 
      reportUrl = ReportUrlSettings.getInstance().searchWebInappReportUrl;
      if (reportUrl.length() == 0) {
        return "https://inapp.service.example/web-inapp/search-web-inapp/report-page/index.html";
      }
      return reportUrl;
    case "ecommerce": 
      reportUrl = ReportUrlSettings.getInstance().ecommerceReportUrl;
      if (reportUrl.length() == 0) {
        return "https://oec-api.service.example/view/fe_ecommerce_report/index.html?__INTERNAL_ROUTE__=%2freasons";
      }
      return reportUrl;
    case "lead_gen_report": 
      break;
    default: 
      // For example, type video lands here, and an empty commonReportUrl setting yields the fixed
      // reasons page.
      reportUrl = ReportUrlSettings.getInstance().commonReportUrl;
      if (reportUrl.length() == 0) {
        reportUrl = "https://www.app.example/falcon/communitysafety/page/reasons/index.html";
      }
      return reportUrl;
    }
    // the remaining report types are served by the compliance service
    return ComplianceServiceImpl.getInstance().getAdReportUrl();
  }
}
