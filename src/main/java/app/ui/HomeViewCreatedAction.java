/*
 * When invoked, puts the activity's Hox navigation on the home tab that the HomeViewPagerAssem
 * reports as current. Each switchNode call gets a Bundle filled by ViewUtils5.putArg with
 * "fromStart" and "MainFragment". When ExperimentHolder yields 1, it also handles a zero index
 * with no single-page adapter by reporting it and jumping to the "For You" node. On that path it
 * moves a pager whose page disagrees with the assem back to the assem's index after sending
 * diagnostics, and it may turn on the friends-tab dot. Otherwise it switches the node with false
 * as the last argument. Both paths then set the offscreen page limit and, under BootPerfGate, the
 * top tab strip's icon index.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.feed.ui.FeedFragment;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeViewCreatedAction extends LambdaBase implements Function0 {
    public final HomeViewPagerAssem viewPagerAssem;
    public final HostActivity activity;

    public HomeViewCreatedAction(HomeViewPagerAssem assem, HostActivity activity) {
        super(0);
        this.viewPagerAssem = assem;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The same Bundle goes to whichever switchNode call runs below.
        Bundle bundle = new Bundle();
        ViewUtils5.putArg("fromStart", "MainFragment", bundle);

        HomeViewPagerAssem assem = this.viewPagerAssem;

        // Only an experiment value of exactly 1 takes the extended path; any other value uses the
        // plain switch at the end.
        boolean hasHoxExperience = ((Number) ExperimentHolder.INSTANCE.getValue()).intValue() == 1;
        if (hasHoxExperience) {
            int currentItem = assem.getCurrentTabIndex();

            // Index 0 without a single-tab adapter falls back to the "For You" node
            boolean fallbackToDefault = false;
            // Example: index 0 with a five-page adapter, or with no adapter, falls back; index 0
            // with a one-page adapter, or any nonzero index, resolves its own tag.
            if (currentItem == 0) {
                TabPagerAdapter2 tabAdapter = assem.getTabAdapter();
                fallbackToDefault = tabAdapter == null || tabAdapter.getCount() != 1;
            }

            if (fallbackToDefault) {
                assem.getClass();

                // A reporting failure is caught and logged as a warning, so the node switch below
                // still happens.
                try {
                    ErrorReporter22.report("DefaultIndexZeroException");
                } catch (Exception e) {
                    String msg = e.getMessage();
                    int ignored = OptimizerHelper.blackDenseRegionValue;
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("monitorTabEmpty exception: ").append(msg);
                    String finalMsg = StringBuilderUtils.buildString(sb);
                    Logger3.warn("HomeViewPagerAssem", finalMsg);
                }

                Hox activityHox = Hox.Companion.get(this.activity);
                activityHox.switchNode(bundle, "For You", true);
            } else {
                Hox activityHox = Hox.Companion.get(this.activity);
                // The tag for currentItem is looked up in the "HOME" group, and that node is
                // switched with true as the last argument.
                String node = activityHox.getTabTag(currentItem, "HOME");
                activityHox.switchNode(bundle, node, true);

                MutexPagerView viewPager = assem.getViewPager();
                // A pager showing a different page than the assem's index is reported and then
                // moved, without animation, to the assem's index. The move happens even when
                // hoxInstance is null or the reporting throws.
                if (viewPager != null && viewPager.getCurrentItem() != currentItem) {
                    int viewPagerIndex = viewPager.getCurrentItem();
                    Hox hox = assem.hoxInstance;
                    if (hox != null) {
                        try {
                            String currentTopTabTag = hox.getCurrentTag("HOME", false);
                            String hoxCurrentEndMob = hox.getCurrentEndMob();

                            Fragment hoxFragment = hox.getCurrentFragment("HOME");
                            FeedFragment currentFeedFragment = null;
                            if (hoxFragment instanceof FeedFragmentHost) {
                                FeedFragmentHost feedHost = hoxFragment instanceof FeedFragmentHost ? (FeedFragmentHost) hoxFragment : null;
                                if (feedHost != null) {
                                    currentFeedFragment = feedHost.getFeedFragment();
                                }
                            }

                            // Example: a pager on page 3 gives the message
                            // "HomeViewPagerIndexIncorrectException:3". The detail text carries
                            // the tag and end-mob read above, the feed fragment's simple class
                            // name or null, and the ExploreDebugLog counters.
                            Exception exception = new Exception(StringBuilderUtils.buildString(
                                    StringBuilderUtils.newBuilder()
                                            .append("HomeViewPagerIndexIncorrectException:")
                                            .append(viewPagerIndex)
                            ));
                            StringBuilder detailSb = new StringBuilder();
                            detailSb.append(StringBuilderUtils.buildString(
                                    StringBuilderUtils.newBuilder()
                                            .append("currentIndex: ").append(viewPagerIndex)
                                            .append(", currentTopTabTag: ").append(currentTopTabTag)
                                            .append(", hoxCurrentEndMob:").append(hoxCurrentEndMob)
                                            .append(',')
                            ));
                            detailSb.append(StringBuilderUtils.buildString(
                                    StringBuilderUtils.newBuilder()
                                            .append("currentFeedFragment: ")
                                            .append(currentFeedFragment != null ? currentFeedFragment.getClass().getSimpleName() : null)
                                            .append(", mainActivityCreateCount: ").append(ExploreDebugLog.exposureCount)
                                            .append(", mainFragmentOnCreateCount: ").append(ExploreDebugLog.mainFragmentOnCreateCount)
                                            .append(", mainFragmentOnViewCreatedCount: ").append(ExploreDebugLog.mainFragmentOnViewCreatedCount)
                                            .append(", exploreCreateCount: ").append(ExploreDebugLog.resetCount))
                            );

                            ErrorReporter22.reportWithMessage(exception, detailSb.toString());
                        } catch (Exception e) {
                            int ignored = OptimizerHelper.blackDenseRegionValue;
                            String msg = e.getMessage();
                            StringBuilder sb = StringBuilderUtils.newBuilder();
                            sb.append("exception: ").append(msg);
                            String finalMsg = StringBuilderUtils.buildString(sb);
                        }
                    }
                    viewPager.setCurrentItem(currentItem, false);
                }

                TabPagerAdapter2 viewPagerAdapter = assem.getTabAdapter();
                if (viewPagerAdapter != null) {
                    int count = viewPagerAdapter.getCount();
                    // A single-page adapter switches to tab 0 only when IntSettingO.getLimit()
                    // returns 2 or 0.
                    if (count == 1) {
                        if (IntSettingO.getLimit() == 2 || IntSettingO.getLimit() == 0) {
                            assem.switchToTab(0);
                        }
                    }
                }
            }

            // Only on the experiment path, and only once this counter is above zero, the
            // friends-tab view model gets its dot shown and the DARK theme; a null view model is
            // skipped.
            if (ExploreDebugLog.mainFragmentOnViewCreatedCount > 0) {
                FriendsTabNoticeManager manager = DialogManager3.manager;
                HostActivity ctx = this.activity;
                FriendsTabViewModel viewModel = manager.getProvider(ctx).getViewModel();
                if (viewModel != null) {
                    viewModel.setDotVisible(true);
                    viewModel.setTheme(null, TabTheme.DARK);
                }
            }
        } else {
            Hox activityHox = Hox.Companion.get(this.activity);
            String node = activityHox.getTabTag(assem.getCurrentTabIndex(), "HOME");
            activityHox.switchNode(bundle, node, false);
        }

        ExploreDebugLog.log("HomeViewPagerAssem onViewCreated, hox switch node");
        PagerView2 pagerView = assem.pagerView;
        if (pagerView != null) {
            // This runs on both paths: the offscreen page limit of 7 is set whenever the assem
            // holds a pagerView.
            pagerView.setOffscreenPageLimit(7);
        }

        // With BootPerfGate active, the strip's icon index follows selectedIndex from the assem
        // state; a missing strip or strip state skips this step.
        if (BootPerfGate.isActive()) {
            ITabStrip topTabStrip = assem.getTopTabStrip();
            TopTabLayout tabStripState = topTabStrip != null ? topTabStrip.getTabStripState() : null;
            if (tabStripState instanceof IconStateListener && tabStripState != null) {
                int selectedIndex = assem.getState().selectedIndex;
                tabStripState.setIconIndex(selectedIndex);
            }
        }

        return Unit.INSTANCE;
    }
}
