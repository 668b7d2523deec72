/*
 * Abstract presenter for the music panel view. Subclasses create the panel; play, select, apply
 * and report music; show loading and error states; and expose the selected music, current tab,
 * handler, coroutine scope and panel options. Two unit event fields, hideSignal and changeSignal,
 * are created with each instance.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.base.SafeHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MusicPanelPresenter4 {
    public static final int DEFAULT_INDEX = 0;
    public final MutableEvent<Unit> hideSignal = new MutableEvent<>();
    public final MutableEvent<Unit> changeSignal = new MutableEvent<>();
    public abstract void clearSelection();

    public abstract void release11();

    public abstract void dismissPanel();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract StatusTextView createPanel(FrameLayout root, Function1<? super StatusTextView, Unit> function1);

    public abstract void playMusic(int index, MusicModel music, String preload, boolean record, boolean isBgm);

    public abstract void setLoadingVisible(boolean visible);

    public abstract void showError(String error);

    public abstract void showVideoMusic(VideoMusicModel musicModel);

    public abstract void onMusicItemClick(int index, MusicModel musicModel, MusicTab tabKey, boolean isBgm, String future, boolean isMine, String rawList, Aweme aweme);

    public abstract void applyMusic(MusicListAdapter adapter, MusicModel musicModel, MusicPageCallbacks callbacks);

    public abstract void updateKeyword(String keyword, boolean triggerRefresh);

    public abstract boolean isSelectable();

    public abstract void reportVideoMusicUse(VideoMusicModel videoMusic, MusicTab tabKey, int position, String panelTabKey, String event);

    public abstract void reportMusicUse(MusicModel musicModel, MusicTab tabKey, int position, String panelTabKey, String recommendStatus, String enterMethod, String categoryName);

    public abstract void pausePlayback();

    public abstract boolean hasMore();

    public abstract void refresh6();

    public abstract void bindParams(MusicPanelConfig2 params);

    /**
     * changeSignal is a field here but getChangeSignal is abstract, so what the getter returns is
     * decided by each subclass.
     */
    public abstract MutableEvent getChangeSignal();

    /**
     * The scope may be null; MusicTabBase.notifyMusicSelected then launches nothing.
     */
    public abstract LifecycleCoroutineScope getScope();

    /**
     * May return null. MusicListProvider treats null as no selection and then offers the
     * controller's current music.
     */
    public abstract MusicModel getSelectedMusic();

    public abstract SafeHandler getHandler();

    /**
     * MusicSelectionController writes volume through one call to this getter and reads it back
     * through another, so its volume logic depends on the same options object being returned each
     * time.
     */
    public abstract MusicPanelOptions getPanelState();

    public abstract boolean isLoading();

    public abstract void bindMusic(MusicListAdapter d, boolean selected, boolean playing, MusicModel model, boolean updateSpecialEffectFilter);

    public abstract MusicTab getTabType();

    public abstract MusicListAdapter getCurrentItem2();

    public abstract MusicTab getCurrentTab();

    public abstract DisposableBag getPlayer();

    public abstract void resetPanel();
}
