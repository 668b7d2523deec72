/*
 * Filters users by how long ago the app was installed, using bounds in days from NewUserFilters. A
 * positive moreThanXDays blocks installs younger than that; a positive lessThanXDays blocks
 * installs older than that. Both cases return "x_days_new_user". Null filters, or bounds of zero
 * or less, disable the matching check. The ChannelsAuthSkipNewUserFilter experiment can let every
 * user pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthSkipNewUserFilter;
import com.ss.android.ugc.aweme.unifiedauthapi.model.NewUserFilters;

import java.util.concurrent.TimeUnit;

public final class NewUserFilter implements PopupFilter {
   public final NewUserFilters filters;

   @Override
   public final String getToken() {
      if (ChannelsAuthSkipNewUserFilter.INSTANCE.skip()) {
         UniAuthLog.logInfo("NewUserFilter");
         return "";
      } else {
         // Milliseconds between the stored install time and now.
         long installedDuration = System.currentTimeMillis() - ColdStartChecker.getInstallTime();
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter(").append(this.filters != null ? this.filters.getMoreThanXDays() : null).append(", ").append(this.filters != null ? this.filters.getLessThanXDays() : null).append(") & installed ").append((double) installedDuration / (double)1000.0F / (double)3600).append(" hours ago!"));
         UniAuthLog.logInfo("NewUserFilter");
         // Day bounds are doubles, so fractions work: 0.5 means 12 hours. For example,
         // moreThanXDays 3 sets a threshold of 259,200,000 ms, so an install two days old is
         // filtered.
         if (this.filters != null && this.filters.getMoreThanXDays() > (double)0 && (double) installedDuration < (double) TimeUnit.DAYS.toMillis(1L) * this.filters.getMoreThanXDays()) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: less than ").append(this.filters.getMoreThanXDays()).append(" days user!"));
            UniAuthLog.logInfo("NewUserFilter");
            return "x_days_new_user";
         } else if (this.filters != null && this.filters.getLessThanXDays() > (double)0 && (double) installedDuration > (double) TimeUnit.DAYS.toMillis(1L) * this.filters.getLessThanXDays()) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: more than ").append(this.filters.getMoreThanXDays()).append(" days user!"));
            UniAuthLog.logInfo("NewUserFilter");
            return "x_days_new_user";
         } else {
            UniAuthLog.logInfo("NewUserFilter");
            return "";
         }
      }
   }

   public NewUserFilter(NewUserFilters filters) {
      this.filters = filters;
   }
}
