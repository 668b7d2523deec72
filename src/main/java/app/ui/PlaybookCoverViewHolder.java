/*
 * List row that holds six PlaybookCoverView slots from one layout. The constructor looks up each
 * slot and gives every one the same click listener, size and start/top margins from
 * CoverViewParams. It also gives each slot the same getters for playbook id, edit type and
 * AI-generation flag, so every cover can report events with that context.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlaybookCoverViewHolder extends PublicScreenItemViewHolder {
    public final Function0<Boolean> aiGenerate;
    public final List<PlaybookCoverView> coverViews;
    public final Function0<String> editTypeGetter;
    public final Function0<Long> playbookIdGetter;

    public PlaybookCoverViewHolder(ViewGroup viewGroup, PlayImageListener playImageListener, CoverViewParams coverViewParams, Function0<Long> playbookIdGetter, Function0<String> editTypeGetter, Function0<Boolean> aiGenerate) {
        super(R.layout.h9z, viewGroup);
        this.playbookIdGetter = playbookIdGetter;
        this.editTypeGetter = editTypeGetter;
        this.aiGenerate = aiGenerate;
        // List order follows these six ids, so index 0 is the first slot looked up and index 5 the
        // last.
        this.coverViews = ListUtils16.listOf((PlaybookCoverView) this.itemView.findViewById(R.id.esy), (PlaybookCoverView) this.itemView.findViewById(R.id.esz), (PlaybookCoverView) this.itemView.findViewById(R.id.et0), (PlaybookCoverView) this.itemView.findViewById(R.id.et2), (PlaybookCoverView) this.itemView.findViewById(R.id.et3), (PlaybookCoverView) this.itemView.findViewById(R.id.et4));
        for (PlaybookCoverView coverView : this.coverViews) {
            coverView.setCoverViewListener(playImageListener);
            // The cast requires the parent layout to supply MarginLayoutParams. The existing
            // params object is changed in place and then set back so the view applies the new
            // size.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
            marginLayoutParams.width = coverViewParams.imageWidth;
            marginLayoutParams.height = coverViewParams.imageHeight;
            // Only the start and top margins are set; the end and bottom margins keep their layout
            // values.
            marginLayoutParams.setMarginStart(coverViewParams.marginHorizontal);
            marginLayoutParams.topMargin = coverViewParams.marginVertical;
            ViewAttachTracker.track(coverView);
            coverView.setLayoutParams(marginLayoutParams);
            coverView.setPlaybookIdGetter(playbookIdGetter);
            coverView.setEditTypeGetter(editTypeGetter);
            coverView.setAIGenerate(aiGenerate);
        }
    }
}
