/*
 * Contract for an object that can hand out its Analysis instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.adaptation.analysis.Analysis;

public interface AnalysisProvider2 {
   Analysis getAnalysis();
}
