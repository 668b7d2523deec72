/*
 * Maps an input to an exposure or translation result depending on caseIndex. Case 0 ignores its
 * input and clears the detector's shared ObstructionState. It then scans the current
 * ExposureRegistry for the first visible, attached entry whose view has window focus and whose
 * ancestors all pass ViewFrameUtils.shouldTrack up to a non-View parent. It records that entry in
 * the state and returns an ObstructionReport. Case 1 pairs a MultiTranslationResult with the
 * TranslationSource's translatable data. Because the state is cleared at the start of each scan, a
 * scan that finds nothing leaves no match from an earlier call behind.
 */
package Y;

import X.ExposureEntry;
import X.ExposureRegistry;
import X.ObstructionReport;
import X.ObstructionState;
import X.ResultMapper4;
import X.TranslatableDataWithResult;
import X.TranslationSource;
import X.ViewFrameUtils;
import X.ViewObstructionDetector;

import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.translation.model.MultiTranslationResult;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Groups several mapping functions; {@code caseIndex} selects which one {@link #apply} runs on {@code target}.
 */
public class ExposureTrackFunction implements ResultMapper4 {
    /**
     * Set once in the constructor; a value with no case in apply makes apply return null.
     */
    public final int caseIndex;
    public ExposureTrackFunction(Object target, int constant) {
        this.caseIndex = constant;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 1:
                return toTranslatableData(this, object);
            case 0:
                return trackExposure(this, object);
            default:
                return null;
        }
    }

    /**
     * Each static helper casts this to the type its case needs, so a target of the wrong type
     * fails with ClassCastException when apply runs.
     */
    public Object target;

    /**
     * Case 0; the input is never read, and the report is timestamped with System.nanoTime().
     */
    public static Object trackExposure(final ExposureTrackFunction function, final Object input) {
        final ViewObstructionDetector viewObstructionDetector = (ViewObstructionDetector) function.target;
        final ObstructionState state = viewObstructionDetector.state;
        // Every field of the shared state is reset, so a scan that finds nothing leaves
        // matchedEntry null and all collections empty.
        state.matchedEntry = null;
        state.matched = false;
        state.viewLabels.clear();
        state.referenceLabels.clear();
        state.trackedViews.clear();
        state.labels.clear();
        // Reads the same state object again; a match found below is written into it.
        final ObstructionState currentState = viewObstructionDetector.state;
        final ExposureRegistry current = ExposureRegistry.current;
        // With no registry the scan is skipped and matchedEntry stays null.
        if (current != null) {
            entries:
            for (final ExposureEntry exposureEntry : current.entries) {
                final View view = exposureEntry.viewRef.get();
                // Entries whose view reference has been cleared are skipped.
                if (view == null) {
                    continue;
                }
                final String label = exposureEntry.label;
                if (exposureEntry.visible && !exposureEntry.detached && view.hasWindowFocus() && view.hasWindowFocus()) {
                    final HashSet set = new HashSet();
                    View ancestor = view;
                    // Walks upward while shouldTrack accepts each ancestor; if it rejects one
                    // before a non-View parent is reached, the loop ends, nothing is recorded and
                    // the scan moves on to the next entry.
                    while (ViewFrameUtils.shouldTrack(ancestor)) {
                        set.add(ancestor);
                        final ViewParent parent = ancestor.getParent();
                        if (parent instanceof View) {
                            ancestor = (View) parent;
                            continue;
                        }
                        // Reached the top of the view hierarchy: record this entry as the match.
                        currentState.trackedViews.addAll(set);
                        currentState.viewLabels.put(view, label);
                        currentState.labels.add(label);
                        // Each still-live reference is mapped to the entry's label; cleared
                        // references are skipped.
                        for (final Reference reference : exposureEntry.references) {
                            if (reference.get() != null) {
                                ((HashMap) currentState.referenceLabels).put(reference.get(), label);
                            }
                        }
                        currentState.matchedEntry = exposureEntry;
                        // The labeled break ends the whole scan, so at most one entry is recorded
                        // even when several qualify, and registry order decides which.
                        break entries;
                    }
                }
            }
        }
        final ExposureEntry matchedEntry = viewObstructionDetector.state.matchedEntry;
        viewObstructionDetector.currentEntry = matchedEntry;
        // The recorded entry is checked again for visibility, attachment and a live view before it
        // is reported as obstructed.
        if (matchedEntry != null && matchedEntry.visible && !matchedEntry.detached && matchedEntry.viewRef.get() != null) {
            final ObstructionReport obstructionReport = new ObstructionReport(System.nanoTime(), viewObstructionDetector.currentEntry.label);
            final View rootView = viewObstructionDetector.currentEntry.viewRef.get().getRootView();
            obstructionReport.obstructed = true;
            // The matched view's root view goes to reportObstruction with the same report object
            // that is then returned.
            viewObstructionDetector.reportObstruction(rootView, obstructionReport);
            return obstructionReport;
        }
        // Otherwise no obstruction is reported, obstructed is left unset, and the label is null
        // when nothing matched.
        final ExposureEntry currentEntry2 = viewObstructionDetector.currentEntry;
        String label2;
        if (currentEntry2 != null) {
            label2 = currentEntry2.label;
        }
        else {
            label2 = null;
        }
        return new ObstructionReport(System.nanoTime(), label2);
    }
    
    /**
     * Case 1; an input that is not a MultiTranslationResult throws ClassCastException.
     */
    public static Object toTranslatableData(final ExposureTrackFunction function, final Object input) {
        final MultiTranslationResult multiTranslationResult = (MultiTranslationResult) input;
        return new TranslatableDataWithResult(((TranslationSource) function.target).translatableData, multiTranslationResult);
    }
}
