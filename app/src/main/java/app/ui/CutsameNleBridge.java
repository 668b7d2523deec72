/*
 * Contract for template-based editing backed by an NLE library. Callers can check readiness, load
 * or preload libraries, launch the editor for a template item, and reset state.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.services.external.TemplateScene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public interface CutsameNleBridge {

    /**
     * The slot methods take the same four inputs: a template scene, per-item durations, item
     * indexes and a flag.
     */
    List<Integer> buildSlotIndexes(TemplateScene templateScene, ArrayList<Long> durations, ArrayList<Integer> indexes, boolean flag);

    Intent createEditorIntent();

    Pair<Integer, Integer> computeSlotRange(TemplateScene templateScene, ArrayList<Long> durations, ArrayList<Integer> indexes, boolean flag);

    boolean isEditorInitialized();

    boolean isLibReady();

    boolean isAvailable();

    boolean isSlotValid(TemplateScene templateScene, ArrayList<Long> durations, ArrayList<Integer> indexes, boolean flag);

    void loadNLELib();

    /**
     * Takes the activity to launch from, the template item and the short-video context that
     * travels with the edit.
     */
    void openCutsameEditor(Activity activity, CutsameDataItem item, ShortVideoContext shortVideoContext);

    void preloadTemplateLib(List<? extends Aweme> awemes);

    void reset();
}
