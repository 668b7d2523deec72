/*
 * Supplies the Analysis object that the listeners read and write.
 */
package app.ui;

import com.ss.android.ugc.aweme.analysis.Analysis;

public interface AnalysisProvider {
    Analysis getAnalysis();
}
