/*
 * Shared base for live effect repositories: it marks effects as downloaded or not and starts
 * downloads through the host's EffectManager. prepareEffects sets each effect's flag from
 * checkEffectDownloaded and also covers the children of composer groups. checkEffectDownloaded
 * decides by the local file for local resources and by EffectDataFetcher for everything else.
 * downloadEffect builds the platform Effect when needed and, under a setting, refuses effects
 * without a file URI. It wraps the listener so pendingItems tracks running downloads.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Iterator;
import java.util.List;

public abstract class LiveEffectRepositoryBase extends EffectDownloadTracker implements ListTransformer<LiveEffect>, EffectDownloadable<LiveEffect> {
    /**
     * The EffectManager is looked up once per instance, at construction, from the host creative
     * tool service.
     */
    public final EffectManager effectManager = ServiceLocator26.get(IHostCreativeTool.class).getEffectManager();

    /**
     * This returns the same list it was given, with the flags updated in place.
     */
    @Override
    public List<EffectGroup<LiveEffect>> prepareEffects(List<EffectGroup<LiveEffect>> list) {
        for (EffectGroup<LiveEffect> effectGroup : list) {
            Iterator<LiveEffect> it = effectGroup.effects.iterator();
            while (it.hasNext()) {
                LiveEffect next = it.next();
                next.setDownloaded(checkEffectDownloaded(next));
                next.isDownloaded();
                // A group's flag is true if its own check passed or it is selected, so a selected
                // group is flagged as downloaded even when its check failed.
                if (ComposerConfigUtils.isEffectGroup(next)) {
                    next.setDownloaded(next.isDownloaded() || ComposerConfigUtils.isSelected(next));
                    List<LiveEffect> childEffects = next.getChildEffects();
                    if (childEffects != null) {
                        Iterator<LiveEffect> it2 = childEffects.iterator();
                        while (it2.hasNext()) {
                            LiveEffect next2 = it2.next();
                            // Each child gets its own check; a child's flag does not depend on its
                            // group's flag.
                            next2.setDownloaded(checkEffectDownloaded(next2));
                            next2.isDownloaded();
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public final void downloadEffect(LiveEffect liveEffect, IEffectDownloadProgressListener iEffectDownloadProgressListener) {
        // A platform effect gets its Effect built on first use and stored on the LiveEffect, so
        // later calls reuse it.
        if (liveEffect.isPlatformEffect() && liveEffect.effect == null) {
            liveEffect.effect = EffectConverter.toEffect(liveEffect);
        }
        // With the setting on, the effect is logged and checked for a non-empty file URI before
        // any fetch. With the setting off, any attached Effect goes to fetchEffect whatever its
        // URI.
        if (LiveStickerDataSourceOptSetting.INSTANCE.enable()) {
            StringBuilder builder = StringBuilderUtils.newBuilder().append(liveEffect.getName()).append(", ").append(liveEffect.getResourceId()).append(", ");
            Effect effect = liveEffect.effect;
            UrlModel fileUrl;
            String uri = effect != null && (fileUrl = effect.getFile_url()) != null ? fileUrl.getUri() : null;
            Logger26.info("EffectCrash1111", StringBuilderUtils.build(builder.append(uri)));
            Effect effect1 = liveEffect.effect;
            String uri1;
            // Without a resource uri there is nothing to download
            if (effect1 == null || (fileUrl = effect1.getFileUrl()) == null || (uri1 = fileUrl.getUri()) == null || uri1.length() == 0) {
                if (iEffectDownloadProgressListener != null) {
                    // The refusal goes to the listener as onFail with a null effect and
                    // ExceptionResult(-1). onStart never runs, so pendingItems is not touched.
                    iEffectDownloadProgressListener.onFail(null, new ExceptionResult(-1));
                }
                return;
            }
        }
        Effect effect2 = liveEffect.effect;
        // With no Effect attached, the method returns without any callback, so the listener hears
        // nothing.
        if (effect2 != null) {
            this.effectManager.fetchEffect(effect2, new EffectDownloadListener(this, liveEffect, iEffectDownloadProgressListener));
        }
    }

    @Override
    public final boolean isEffectDownloaded(LiveEffect liveEffect) {
        return checkEffectDownloaded(liveEffect);
    }

    public static boolean checkEffectDownloaded(LiveEffect liveEffect) {
        // A local resource counts as downloaded only when its path is non-empty and the file
        // exists; EffectDataFetcher is never consulted for it.
        if (liveEffect.isLocalResource()) {
            String localPath = liveEffect.getLocalPath();
            if (localPath == null || localPath.length() <= 0 || !new LocalFile(localPath).exists()) {
                return false;
            }
            return true;
        }
        // This is the same lazy conversion as in downloadEffect, so a mere check can attach an
        // Effect to the LiveEffect.
        if (liveEffect.isPlatformEffect() && liveEffect.effect == null) {
            liveEffect.effect = EffectConverter.toEffect(liveEffect);
        }
        EffectDataFetcher fetcher = EffectDataFetcher.createdSource;
        Effect effect = liveEffect.effect;
        fetcher.getClass();
        // The effect passed here can be null when no Effect could be attached.
        return EffectDataFetcher.isDownloaded(effect);
    }
}
