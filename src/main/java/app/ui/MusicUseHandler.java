/*
 * Uses one music item from a given activity and reports failures to an optional Boolean callback.
 * startMusicUse is the entry point: it creates a cut configuration with this object as its
 * listener, then checks network, music validity and an adaption block in that order. When all
 * checks pass it asks that configuration to use the music from startTimeMs. The configuration
 * reports back through the listener methods: a download success with a path and a cover sends a
 * MusicCreationAction to an external creation service, while every failure path gives the callback
 * false.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicUseHandler implements MusicPanelListener2 {
    /**
     * Created in startMusicUse and null until then; it is used only after all checks pass.
     */
    public MusicCutConfig musicCutConfig;
    public final Activity activity;
    public final Music music;
    public final String sceneId;
    public final String enterFrom;
    public final String source;
    public final String creationId;
    public final Integer duration;
    public final int startTimeMs;
    /**
     * Optional; when it is null, failures are not reported.
     */
    public final Function1<Boolean, Unit> callback;

    public MusicUseHandler(Activity activity, Music music, String sceneId, String enterFrom, String source, String creationId, Integer duration, int startTimeMs, Function1<? super Boolean, Unit> callback) {
        this.activity = activity;
        this.music = music;
        this.sceneId = sceneId;
        this.enterFrom = enterFrom;
        this.source = source;
        this.creationId = creationId;
        this.duration = duration;
        this.startTimeMs = startTimeMs;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final MusicModel getCurrentMusic() {
        return null;
    }

    @Override
    public final boolean isBusy() {
        return false;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onMusicDuration(MusicModel model, long ms) {
    }

    @Override
    public final void onMusicParams(Map map, MusicModel model, String source) {
    }

    @Override
    public final void onMusicDownloadFailed(MusicModel model, Exception exception) {
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public final void onMusicDownloadSuccess(MusicModel model, String path, String selectSource) {
        // These early exits, and the one for a missing cover, report false to the
        // callback.
        if (model == null || path == null) {
            onMusicDownloadFailed(model, null);
            return;
        }

        UrlModel coverMedium = music.getCoverMedium();
        if (coverMedium == null) {
            onMusicDownloadFailed(model, null);
            return;
        }

        // The download path, model and medium cover go into MusicCreationAction, which is passed
        // to the external creation service request made under the MusicDetailFragment tag.
        MusicCreationAction action = new MusicCreationAction(this, path, model, coverMedium);
        ServiceManager.get()
                .getService(IExternalService.class)
                .asyncService("MusicDetailFragment", new CreationServiceLoadCallback(action, 1));
    }

    @Override
    public final void onMusicDownloadStart(MusicModel model) {
    }

    public final void startMusicUse() {
        Activity activity = this.activity;
        // Without an activity nothing happens and the callback is not called.
        if (activity == null) {
            return;
        }

        // The cut configuration is created before the checks, so it exists even when a check fails
        // and the method returns early.
        this.musicCutConfig = ServiceManager.get().getService(IMusicService.class).createCutConfig(this, this.sceneId);

        boolean networkAvailable;
        // An exception while reading the network status counts as offline.
        try {
            networkAvailable = NetworkStatus.INSTANCE.isAvailable();
        } catch (Exception ex) {
            networkAvailable = false;
        }

        // Offline: a toast is shown first, then false is reported.
        if (!networkAvailable) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setMessage(R.string.lg1);
            toast.show();
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(false);
            }
            return;
        }

        MusicModel model = this.music.convertToMusicModel();
        if (!ServiceManager.get().getService(IMusicService.class).validateMusic(model, activity, true)) {
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(false);
            }
            return;
        }

        // When adaption blocks this activity, false is reported before the toast, the reverse of
        // the offline order.
        boolean blocked = ServiceManager.get().getService(IMSAdaptionService.class).isAdaptionBlocked(activity);
        if (blocked) {
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(false);
            }
            Toast toast = Toast.makeText(activity, activity.getString(R.string.hh7), Toast.LENGTH_SHORT);
            ToastHelper.show(toast);
            return;
        }

        MusicCutConfig config = this.musicCutConfig;
        if (config != null) {
            // Nothing is reported here; the callback is called only from the early exits above or
            // from the download listener methods.
            config.useMusic(this.startTimeMs, model, true, false, false);
        }
    }
}
