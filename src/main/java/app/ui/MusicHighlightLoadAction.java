/*
 * A bound function reference to MusicCellCompose.onLoadHighlightBackground. When invoked, it asks
 * the compose's highlight background view model to load an image from the cell's music model,
 * preferring the premium picture over the big one.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose;
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicHighlightLoadAction extends FunctionReferenceImpl
        implements Function0 {
    public MusicHighlightLoadAction(MusicCellCompose compose) {
        super(0, compose, MusicCellCompose.class, "onLoadHighlightBackground",
                "onLoadHighlightBackground()V", 0);
    }

    @Override
    public final Object invoke() {
        // The compose passed to the constructor is kept as the reference's receiver and read back
        // here.
        MusicCellCompose compose = (MusicCellCompose) this.receiver;
        MusicCellData data = compose.musicCellData;
        // When no cell data is bound, nothing is loaded.
        if (data != null) {
            // Requires getMusicModel to return non-null, since its result is used without a check.
            MusicModel musicModel = data.getMusicModel();
            // The premium picture wins; the big picture is used only when the premium one is null
            // or empty. If both are empty, no load is requested.
            if (!TextUtils.isEmpty(musicModel.getPicPremium())) {
                AssemVMLazy lazy = compose.highlightViewModelLazy;
                ((MusicHighlightBackgroundViewModel) lazy.getValue()).loadBackground(
                        musicModel.getPicPremium());
            } else if (!TextUtils.isEmpty(musicModel.getPicBig())) {
                AssemVMLazy lazy = compose.highlightViewModelLazy;
                ((MusicHighlightBackgroundViewModel) lazy.getValue()).loadBackground(
                        musicModel.getPicBig());
            }
        }
        // Returns Unit because the referenced method returns void but Function0 must return an
        // object.
        return Unit.INSTANCE;
    }
}
