/*
 * Declares the state a report flow carries: the report type, object and owner IDs, selected
 * reasons, common parameters, extra parameters, a result callback and a search feedback listener.
 * It also declares a lifecycle observer factory and a reset. Extra parameters have both a setExtra
 * and a mergeExtra entry point.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;

import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.viewmodel.SearchFeedbackManager$Companion$openReportSparkContainer$1$2;

import java.util.Map;
import java.util.Set;

public abstract interface ReportManager2
{
  public abstract LifecycleObserver createObserver();
  
  public abstract ReportResultCallback getCallback();
  
  public abstract Map<String, String> getCommonParams();
  
  public abstract Map<String, String> getExtra();
  
  public abstract String getObjectID();
  
  public abstract String getOwnerId();
  
  public abstract String getReportType();
  
  public abstract Set<String> getSelectedReasons();
  
  public abstract void mergeExtra(Map<String, String> extra);
  
  public abstract void reset();
  
  public abstract void setCallback(ReportResultCallback callback);
  
  public abstract void setExtra(Map<String, String> extra);
  
  public abstract void setListener(SearchFeedbackManager$Companion$openReportSparkContainer$1$2 listener);
  
  public abstract void setObjectId(String objectId);
  
  public abstract void setOwnerId(String ownerId);
  
  public abstract void setReportType(String reportType);
}
