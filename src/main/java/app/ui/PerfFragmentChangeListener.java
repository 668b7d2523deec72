/*
 * Fragment change listener that posts PerfEndType1ReportTask to the main handler when the change
 * runs from the assem's homeTag to a different, non-empty tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;

import kotlin.text.a0;

public final class PerfFragmentChangeListener implements FragmentChangeListener {
                    /**
                     * Only homeTag is read, on each change, so a later change to that field is
                     * seen.
                     */
                    public final PerformanceOptAssem assem;

                    public PerfFragmentChangeListener(PerformanceOptAssem performanceOptAssem) {
                        this.assem = performanceOptAssem;
                    }

                    @Override // X.FragmentChangeListener
                    public final void onFragmentChange(String str, String str2, boolean z) {
                        // Posts only when a0.LJJIIJZLJL holds for str against homeTag, str2 is
                        // non-empty and the check fails for str2; once the first test passes, str2
                        // must be non-null because length() is called on it.
                        if (a0.LJJIIJZLJL(str, this.assem.homeTag, false) && str2.length() > 0 && !a0.LJJIIJZLJL(str2, this.assem.homeTag, false)) {
                            ViewUtils.postRunnable(MainHandlerProvider.getMainHandler(), PerfEndType1ReportTask.INSTANCE);
                        }
                    }
                }
