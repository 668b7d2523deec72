/*
 * Runs a description expand/collapse toggle as a Callable. call forwards the captured expanded
 * flag and photo-mode ability to the owner's view model inside a trace section, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DescToggleTask<V> implements Callable {
    public final VideoDescView owner;
    public final boolean expanded;
    public final IPhotoModeAbility ability;
    public DescToggleTask(VideoDescView videoDescView, boolean z, IPhotoModeAbility ability) {
        this.owner = videoDescView;
        this.expanded = z;
        this.ability = ability;
    }

    @Override
    public final Object call() {
        // The begin and end labels are the same string, so the trace section encloses exactly the
        // toggle call.
        TraceLogger.begin("NewVideoDescDelegate@fb8f.trackDescToggle$1");
        this.owner.vm.toggleExpanded(this.expanded, this.ability);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NewVideoDescDelegate@fb8f.trackDescToggle$1");
        return unit;
    }
}
