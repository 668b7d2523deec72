/*
 * Transition callbacks for a PostModeDetailRootFragment. Entering starts the root page tracker
 * and, outside edge-to-edge mode, restores the navigation bar color and icon style saved on the
 * fragment. Entry completion clears the photo selection, updates view-model flags and records the
 * transition cost once before reporting. Exit finishes the tracker, and exit completion marks a
 * page enter on the performance monitor.
 */
package app.ui;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

    public final class PostModeRootImmersionCallback implements PostModeRootCallbacks {

        public final PostModeDetailRootFragment fragment;

        public PostModeRootImmersionCallback(PostModeDetailRootFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEnter() {
            RootPageTracker.begin();
            // Nav bar restoration is skipped in edge-to-edge mode, when the fragment has no
            // activity, or when no original color was saved.
            if (!PostModeDetailRootFragment.shouldUseEdgeToEdge()) {
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    Integer navBarColor = fragment.originalNavBarColor;
                    if (navBarColor != null) {
                        // The color and the light-icon flag are both applied before the final call
                        // on the same TuxImmersionBar.
                        int color = navBarColor;
                        ImmersionBar immersionBar = ImmersionBar.LJIILJJIL(activity);
                        TuxImmersionBar tuxImmersionBar = new TuxImmersionBar(activity, immersionBar);
                        tuxImmersionBar.LJFF(color);
                        immersionBar.LJII(fragment.navBarLightIcons);
                        tuxImmersionBar.LIZLLL();
                    }
                }
            }
        }

        @Override
        public void onEntered() {
            PhotoSelectionHolder.selectionLiveData.setValue(null);
            // Marks entry as finished, turns adaptive mode on and the emoji tab off.
            fragment.getViewModel().enterFinished = true;
            fragment.getViewModel().adaptiveMode.setValue(Boolean.TRUE);
            fragment.getViewModel().emojiTab.setValue(Boolean.FALSE);

            PerfTransitionMonitor monitor = PerfTransitionMonitor.instance;
            // the transition cost is recorded only once
            if (PerfTransitionMonitor.transitionCostTime == null) {
                // Cost is elapsed milliseconds since the monitor's start time: for example, start
                // 1000 and now 1350 gives 350. A later entry keeps the first value.
                PerfTransitionMonitor.transitionCostTime = System.currentTimeMillis() - PerfTransitionMonitor.startTime;
            }

            // Reporting runs on every completed entry, including the ones that skip recording.
            monitor.report();
        }

        @Override
        public void onExit() {
            RootPageTracker.finish();
        }

        @Override
        public void onExited() {
            PerfTransitionMonitor.markPageEnter();
        }

    }
