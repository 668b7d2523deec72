/*
 * A bound function reference to MusicCellCompose.onPinIconClick that toggles the pin state of the
 * cell's music. Music that is not pinned is pinned at the cell's layout position. Pinned music is
 * unpinned unless it is highlighted or spotlighted, in which case a toast is shown instead.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinIconClickAction extends FunctionReferenceImpl
        implements Function0 {
    public PinIconClickAction(MusicCellCompose compose) {
        super(0, compose, MusicCellCompose.class, "onPinIconClick", "onPinIconClick()V", 0);
    }

    @Override
    public final Object invoke() {
        MusicCellCompose compose = (MusicCellCompose) this.receiver;
        MusicCellData data = compose.musicCellData;
        // When no cell data is bound, nothing happens at all, not even logging.
        if (data != null) {
            int logLevel = DebugFlags.LOG_LEVEL;
            // Logs the pin status and the highlight flag under the music_biz tag before acting.
            AppLogger.info("music_biz",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("handlePinnedMusic pinStatus: ")
                    .append(data.getMusicItemModel().getPinStatus()).append(", isHighlighted: ")
                    .append(data.getMusicItemModel().isHighlighted())));
            // Any status other than PINNED takes the pin branch below.
            if (data.getMusicItemModel().getPinStatus() == PinStatus.PINNED) {
                if (!data.getMusicItemModel().isHighlighted() && !data.getMusicItemModel().isSpotlighted()) {
                    compose.getPinViewModel().unpinMusic(data);
                } else {
                    // Highlighted or spotlighted music cannot be unpinned, show a hint instead
                    View view = compose.cellView;
                    // The toast needs an Activity. If the view, its context or the activity is
                    // null, the method returns silently and no hint appears.
                    if (view != null) {
                        Context context = view.getContext();
                        if (context != null) {
                            Activity activity = ActivityUtils.getActivity(context);
                            if (activity != null) {
                                ToastBuilder toast = new ToastBuilder(activity);
                                toast.setText(com.ss.android.ugc.tiktok.lite.R.string.la3);
                                toast.show();
                            }
                        }
                    }
                }
            } else {
                compose.getPinViewModel().pinMusic(data, compose.getLayoutPosition());
            }
        }
        return Unit.INSTANCE;
    }
}
