package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportState4 {
   public String eventId;
   public WeakReference<Fragment> fragmentRef;
   public WeakReference<Activity> activityRef;
   public WeakReference<Object> targetRef;
   public WeakReference<Object> contextRef;
   public String traceId;
   public ReportStatus status;
   public String extraTag;
   public boolean enabled;
   public boolean reported;
   public boolean attached;
   public String pageName;
   public ConcurrentHashMap<String, String> extras;

   public ReportState4() {
      this.eventId = "";
      this.traceId = "";
      this.status = ReportStatus.TODO;
      this.extraTag = "";
      this.enabled = true;
   }
}
