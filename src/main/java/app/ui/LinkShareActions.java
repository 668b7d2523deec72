/*
 * Reacts to the three share buttons of the link share panel; each handler works on the shared
 * LinkShareDmPanel state and does nothing when it is null. The DM path launches ShareDmLaunchBlock
 * on the share dispatcher. The photo path builds the attribution sticker and attaches music,
 * either directly or after fetching it by id. The video path sets the green-screen format, trims
 * the request to its first media item, sets the request format and configures the session with an
 * effect. Every path reports a click with the destination names; DM and photo also post an
 * IndexedRunnable, and video finally invokes the dismiss listener.
 */
package app.ui;

import app.lambdas.IndexedRunnable;

import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStickerStruct;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.BaseShareContext;
import com.ss.android.ugc.aweme.common.MusicContent;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.port.IAnotherMusicService;
import com.ss.android.ugc.aweme.share.linkshare.TtopLinkShareConfigSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Handles the DM, photo and video share actions of the link share panel.
 */
public final class LinkShareActions implements ShareStateListener {
    /**
     * Panel state shared by all three handlers; when it is null every click is ignored.
     */
    public final LinkShareDmPanel shareData;

    public LinkShareActions(LinkShareDmPanel shareData) {
        this.shareData = shareData;
    }

    @Override
    public void onStart() {
    }

    @Override
    public final void onDmClick() {
        LinkShareDmPanel holder = shareData;
        if (holder == null) return;

        CoroutineLauncher6.launch(CoroutineScopeFactory.create(AppDispatchers.shareDispatcher), null, null, new ShareDmLaunchBlock(holder, null), 3);

        IndexedRunnable runnable = new IndexedRunnable(holder, 79);
        AvatarThreadUtil.postMain(runnable);

        String clientKey = holder.intentModel.clientKey;
        List<ShareChannel> list = holder.destinations;
        // Turns each destination into its toString() form for the click event; the photo and video
        // paths build the same list the same way.
        List<String> channels = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            channels.add(((ShareChannel) iterator.next()).toString());
        }

        LinkShareEvents.reportClick("click_dm", clientKey, channels);
    }

    @Override
    public final void onPhotoClick() {
        LinkShareDmPanel holder = shareData;
        if (holder == null) return;

        // The panel is switched to photo mode before the sticker and the music are prepared.
        holder.setIsPhoto(true);

        Music music = holder.music;
        // The music content with its start time is set only when the music has an id string.
        if (music != null && music.getIdStr() != null) {
            holder.shareContext.mMusicContent = new MusicContent(music.getIdStr(), holder.intentModel.musicStartTimeMs);
        }

        IndexedRunnable runnable = new IndexedRunnable(holder, 79);
        AvatarThreadUtil.postMain(runnable);

        BaseShareContext shareContext = holder.shareContext;
        LinkShareOptionCompanion companion = LinkShareOption.Companion;
        LinkShareOption option = holder.intentModel.option;
        companion.getClass();
        // The share option is mapped to its numeric share value for the sticker; the photo sticker
        // passes 2 in the fourth slot, where the video path passes 1.
        int INT_0 = LinkShareOptionCompanion.toShareValue(option).getValue();

        AttributionLinkStickerStruct sticker = new AttributionLinkStickerStruct(
                INT_0,
                holder.intentModel.title,
                holder.intentModel.link,
                2,
                holder.intentModel.coverImageSize.getSize());
        shareContext.attributionLinkStickerStruct = sticker;

        Music music2 = holder.music;
        UrlModel playUrl;
        // A music with a playable URI is attached at once. Otherwise the intent's musicId, or
        // failing that the music's own id, is fetched through IAnotherMusicService and attached in
        // MusicFetchCallback3. With no id at all, null music is attached. Every route passes false
        // as the flag.
        if (music2 != null && (playUrl = music2.getPlayUrl()) != null && playUrl.getUri() != null) {
            holder.attachMusic(music2.convertToMusicModel(), false);
        } else {
            String musicId = holder.intentModel.musicId;
            if (musicId == null) {
                if (music2 == null) {
                    holder.attachMusic(null, false);
                } else {
                    musicId = music2.getIdStr();
                    if (musicId == null) {
                        holder.attachMusic(null, false);
                    } else {
                        IAnotherMusicService musicService = ServiceManager.get().getService(IAnotherMusicService.class);
                        MusicFetchCallback3 callback = new MusicFetchCallback3(holder, false, musicService);
                        musicService.requestMusic(musicId, callback);
                    }
                }
            } else {
                IAnotherMusicService musicService = ServiceManager.get().getService(IAnotherMusicService.class);
                MusicFetchCallback3 callback = new MusicFetchCallback3(holder, false, musicService);
                musicService.requestMusic(musicId, callback);
            }
        }

        String clientKey = holder.intentModel.clientKey;
        List<ShareChannel> list = holder.destinations;
        List<String> channels = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            channels.add(((ShareChannel) iterator.next()).toString());
        }
        LinkShareEvents.reportClick("click_photo", clientKey, channels);
        // The shoot report takes true here for a photo and false in the video path.
        LinkShareEvents.reportShoot(holder.shareContext.extraET, true);
    }

    @Override
    public final void onVideoClick() {
        LinkShareDmPanel holder = shareData;
        if (holder == null) return;

        // A video share clears photo mode and uses the green-screen format.
        holder.setIsPhoto(false);
        holder.shareContext.mShareFormat = ShareFormat.GREEN_SCREEN;

        Music music = holder.music;
        if (music != null && music.getIdStr() != null) {
            holder.shareContext.mMusicContent = new MusicContent(music.getIdStr(), holder.intentModel.musicStartTimeMs);
        }

        BaseShareContext shareContext = holder.shareContext;
        LinkShareOptionCompanion companion = LinkShareOption.Companion;
        LinkShareOption option = holder.intentModel.option;
        companion.getClass();
        int INT_0 = LinkShareOptionCompanion.toShareValue(option).getValue();

        AttributionLinkStickerStruct sticker = new AttributionLinkStickerStruct(
                INT_0,
                holder.intentModel.title,
                holder.intentModel.link,
                1,
                holder.intentModel.coverImageSize.getSize());
        shareContext.attributionLinkStickerStruct = sticker;

        TtopLinkShareConfigSettings.TtopLinkShareConfigModel config = TtopLinkShareConfigSettings.getConfig();

        // Keep only first media
        ShareRequestSession session = holder.session;
        ShareRequest request = session.request;
        // Keeps only the first media item; subList returns a view of the original list and throws
        // when mediaList is empty, so at least one item is required here.
        request.mediaList = request.mediaList.subList(0, 1);

        ShareRequest request2 = session.request;
        MediaKind4 mediaKind = session.mediaKind;
        int INT_2 = 2;
        // Because the list now holds exactly one item, VIDEO keeps format 2 and IMAGE gets 1;
        // formats 4 and 3 apply only to longer lists. A null mediaKind throws NullPointerException
        // and any other kind throws NoWhenBranchException.
        switch (mediaKind) {
            case VIDEO:
                if (session.request.mediaList.size() != 1) {
                    INT_2 = 4;
                }
                break;
            case IMAGE:
                INT_2 = session.request.mediaList.size() == 1 ? 1 : 3;
                break;
            default:
                throw new NoWhenBranchException();
        }
        request2.format = INT_2;
        // The green-screen effect id is looked up by the cover image size written as a string, so
        // a size of 1 looks up the key "1".
        String effectId = config.videoGreenScreenEffectId.get(String.valueOf(holder.intentModel.coverImageSize.getSize()));

        ShareRequestSession s2 = holder.session;
        Music music2 = holder.music;
        // Passes true, plus the converted music or null when the panel has no music.
        s2.configureRequest(true, music2 != null ? music2.convertToMusicModel() : null, effectId);

        String clientKey = holder.intentModel.clientKey;
        List<ShareChannel> list = holder.destinations;
        List<String> channels = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            channels.add(((ShareChannel) iterator.next()).toString());
        }
        LinkShareEvents.reportClick("click_video", clientKey, channels);
        LinkShareEvents.reportShoot(holder.shareContext.extraET, false);

        // The dismiss listener runs last, after both reports, and is skipped when null.
        LambdaBase cb = holder.dismissListener;
        if (cb != null) {
            ((Function0) cb).invoke();
        }
    }
}
