/*
 * Decides feed tab membership and home-feed eligibility from compliance service state. getFeedTabs
 * builds a new list on every call, and NonPersonalizedTabListener uses it to decide whether a tab
 * switch resets the feed. isHomeFeedAllowed combines the banner check, the live compliance status
 * and a preload flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;

public final class FeedTabUtils {
	public static ArrayList<String> getFeedTabs() {
	      ArrayList tabs = ListUtils16.newArrayList(new String[]{"HOME", "For You", "Following", "FRIENDS_TAB", "homepage_explore", "Nearby"});
	      // The list has 7 entries normally, or 8 with "FRIENDS_FEED" placed before "Stem" when
	      // compliance is pending.
	      if (ComplianceServiceProvider.getComplianceBusinessService().hasPendingCompliance()) {
	         tabs.add("FRIENDS_FEED");
	      }

	      tabs.add("Stem");
	      return tabs;
	}

	public static boolean isHomeFeedAllowed() {
		IComplianceBusinessService service = ComplianceServiceProvider.getComplianceBusinessService();
		Boolean status;
		// Returns true when preload is enabled, or when the banner should show and the live status
		// is TRUE. The status is read only if the banner check passes, and null counts as false.
		// Example: banner shown, status null, preload off gives false.
		if ((!service.shouldShowBanner(false)
				|| (status = (Boolean) ServiceManager.get().getService(IComplianceBusinessService.class).getComplianceStatusLiveData().getValue()) == null
				|| !status)
				&& !HomePageExServiceDelegate.INSTANCE.isPreloadEnabled()) {
			return false;
		} else {
			return true;
		}
	}
}
