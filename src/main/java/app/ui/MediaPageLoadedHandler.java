/*
 * Handles each page of album media delivered by the loader. It first updates the fragment's
 * more-to-load flags for the video page (type 4) or an image page, and may stop early. It then
 * converts the raw models into deduplicated media items. Those items go to whichever album adapter
 * the fragment uses. Each adapter resets its albums on a ClearMode callback, fills its first
 * album, marks the type as loaded, asks its refresher to redraw and hands control back to
 * MediaLoader for the next page. Once both flags are off, album reload or the live-photo and AI
 * content follow-ups run.
 */
package app.ui;

import app.lambda.ActivityRunnable;
import app.lambda.AlbumLoadCallable;
import Y.DispatchingConsumer4;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MediaPageLoadedHandler implements MediaLoadListener {
  public final MvChooseAlbumFragment fragment;

  @Override
  public final void onMediaLoaded(boolean success, int mediaType, List media, MediaCallback callback) {
    // Without an attached activity the page is dropped: a fragment runnable is scheduled under the
    // fragment tag and the method returns before any flag changes.
    if (fragment.mActivity == null) {
      ConditionalRunner.schedule("MvChooseAlbumFragment", new ActivityRunnable(fragment, 6));
      return;
    }
    List<MediaModel> mediaList = media;
    // Size is only logged; a null list counts as 0.
    int size = mediaList != null ? mediaList.size() : 0;
    StringBuilder builder = StringBuilderUtils.newBuilder()
        .append("onMediaPageLoadedCallback, success = ")
        .append(success)
        .append(" loadType = ")
        .append(mediaType)
        .append(" hasMoreImage = ")
        .append(fragment.mainLoadRequested)
        .append(" hasMoreVideo = ")
        .append(fragment.extraLoadRequested)
        .append(" size = ")
        .append(size);
    ToolsLog.info(AutoPickLogTag.TAG, "MvChooseAlbumFragment", StringBuilderUtils.build(builder));
    // type 4 is the video page, the other types are image pages
    if (mediaType == 4) {
      // Any of an off flag, a failed load or a null list ends video loading. With ConfigFlagD
      // enabled, a null or empty list also stops here; otherwise processing continues with
      // whatever list arrived.
      if (!fragment.extraLoadRequested || !success || media == null) {
        fragment.extraLoadRequested = false;
        ToolsLog.warnWithCategory(AlbumCategory.TAG, "MvChooseAlbumFragment", "onMediaPageLoadedCallback, set hasMoreVideo = false and return");
        if (ConfigFlagD.isEnabled()) {
          if (media == null) {
            return;
          }
          if (media.isEmpty()) {
            return;
          }
        }
      }
      List<MediaModel> mediaList2 = media;
      // A successful but empty video page also ends loading, except for the default request.
      if (CollectionUtilsKt2.isNullOrEmpty(mediaList2) && callback != DefaultAlbumLoadRequest.INSTANCE) {
        ToolsLog.warnWithCategory(AlbumCategory.TAG, "MvChooseAlbumFragment", "onMediaPageLoadedCallback, set hasMoreVideo = false");
        fragment.extraLoadRequested = false;
      }
    } else {
      // Same rule for image pages, except that an empty non-null list returns whether or not
      // ConfigFlagD is on. Example: a failed page of 5 items clears mainLoadRequested, yet its
      // items are still converted below.
      if (!fragment.mainLoadRequested || !success || media == null) {
        fragment.mainLoadRequested = false;
        ToolsLog.warnWithCategory(AlbumCategory.TAG, "MvChooseAlbumFragment", "onMediaPageLoadedCallback, set hasMoreImage = false and return");
        if (ConfigFlagD.isEnabled() && media == null) {
          return;
        }
        if (media != null && media.isEmpty()) {
          return;
        }
      }
      if (CollectionUtilsKt2.isNullOrEmpty(media) && callback != DefaultAlbumLoadRequest.INSTANCE) {
        ToolsLog.warnWithCategory(AlbumCategory.TAG, "MvChooseAlbumFragment", "onMediaPageLoadedCallback, set hasMoreImage = false");
        fragment.mainLoadRequested = false;
      }
    }
    ArrayList<TikTokMediaModel> tikTokMediaList = new ArrayList<>();
    HashSet<Object> idSet = new HashSet<>();
    // A null list is treated as empty, so the flag updates above still lead to the adapter work
    // below.
    List<MediaModel> mediaList3 = media != null ? media : new ArrayList<>();
    for (MediaModel mediaModel : mediaList3) {
      if (mediaModel != null && mediaModel.getPath() != null) {
        String pathString = mediaModel.getPath();
        if (!TextUtils.isEmpty(pathString)) {
          DiContainer container = fragment.mediaSelectorViewModel;
          // The factory is resolved from the selector view model for each item, falling back to
          // MediaConfigFactory's default when the container or binding is missing.
          MediaModelFactory factory = container != null ? (MediaModelFactory) container.resolve(null, MediaModelFactory.class) : null;
          if (factory == null) {
            factory = MediaConfigFactory.createDefaultConfig();
          }
          TikTokMediaModel tikTokMedia = MediaSelectorExtensionsKt.convert(factory, mediaModel);
          // duplicate ids are only skipped while the optimization is enabled
          if (idSet.contains(tikTokMedia.id) && PhotoSelectPermissionHelper.isOptimizeEnabled()) {
            continue;
          }
          // Every kept id is recorded; with ids a, b, a the optimization keeps two items, and
          // without it all three are kept.
          idSet.add(tikTokMedia.id);
          tikTokMediaList.add(tikTokMedia);
        }
      }
    }
    // The flattened tag menu feeds the AlbumListAdapter2 holder; otherwise the image album adapter
    // is used.
    if (fragment.flattenedTagMenu) {
      AlbumListAdapter2 mediaAlbumLoader = fragment.albumHolder;
      int loadType = mediaType;
      List<TikTokMediaModel> mediaBatch = tikTokMediaList;
      MediaCallback callbackMode = callback;

      if (loadType == 4 || loadType == 3 || loadType == 1) {
        // ClearMode drops this type's media from every album and removes albums left empty unless
        // their tag is the all-albums name. It then resets the current album too.
        if (callbackMode == ClearMode.INSTANCE) {
          Iterator<MediaSelection> albumIterator = mediaAlbumLoader.albums.iterator();
          while (albumIterator.hasNext()) {
            MediaSelection albumSelection = albumIterator.next();
            AlbumListAdapter2.resetAlbum(loadType, albumSelection);
            if (albumSelection.mediaCount() == 0 && !TextUtils.equals(albumSelection.tag, mediaAlbumLoader.allAlbumName)) {
              albumIterator.remove();
              HashMap<String, MediaSelection> albumMap = mediaAlbumLoader.albumMap;
              if (albumMap != null) {
                albumMap.remove(albumSelection.tag);
              }
            }
          }
          AlbumListAdapter2.resetAlbum(loadType, mediaAlbumLoader.currentAlbum);
        }
        mediaAlbumLoader.needsInitialLoad = true;
        // A non-empty batch goes into album 0: types 1 and 3 fill its image list, and type 4 fills
        // its video list.
        MediaSelection targetAlbum = ListProtector.get(mediaAlbumLoader.albums, 0);
        HashSet<MediaSelection> updatedAlbums = new HashSet<>();
        if (!CollectionUtilsKt2.isNullOrEmpty(mediaBatch)) {
          if (loadType == 1) {
            targetAlbum.imageMedia.addAll(mediaBatch);
          } else if (loadType == 3) {
            targetAlbum.imageMedia.addAll(mediaBatch);
          } else if (loadType == 4) {
            targetAlbum.videoMedia.addAll(mediaBatch);
          }
        }
        // one bit per load type that has delivered a page
        mediaAlbumLoader.loadedFlags |= 1 << loadType;
        // Loaded flags accumulate: after types 1 and 4 they hold 2 | 16 = 18, and this mask is
        // passed as the refresh priority.
        AlbumRefresher albumRefresher = mediaAlbumLoader.refresher;
        if (albumRefresher != null) {
          MediaSelection previousAlbum = mediaAlbumLoader.currentAlbum;
          // With no current album, the first album is redrawn as a new album and then becomes
          // current.
          if (previousAlbum == null) {
            albumRefresher.refreshAlbum(mediaAlbumLoader.getFirstAlbum(), false, mediaAlbumLoader.loadedFlags, true, true, true, true);
            mediaAlbumLoader.currentAlbum = mediaAlbumLoader.getFirstAlbum();
          } else if (!ListUtils17.containsAlbum(updatedAlbums, previousAlbum) && mediaAlbumLoader.currentAlbum != mediaAlbumLoader.getFirstAlbum()) {
            // For a non-first current album in ClearMode, only items whose albumClass matches its
            // tag are added to it before the redraw.
            if (callbackMode == ClearMode.INSTANCE && mediaAlbumLoader.currentAlbum != null) {
              for (TikTokMediaModel media2 : mediaBatch) {
                String albumClass = media2.albumClass;
                MediaSelection customAlbum = mediaAlbumLoader.currentAlbum;
                if (TextUtils.equals(albumClass, customAlbum != null ? customAlbum.tag : null)
                    && mediaAlbumLoader.currentAlbum != null) {
                  AlbumListAdapter2.addMedia(mediaAlbumLoader.currentAlbum, media2, loadType);
                }
              }
              albumRefresher = mediaAlbumLoader.refresher;
              if (albumRefresher != null) {
                albumRefresher.refreshAlbum(mediaAlbumLoader.currentAlbum, false, mediaAlbumLoader.loadedFlags, true, true, true, true);
              }
            }
          } else {
            // Otherwise, as when the current album is the first one, it is redrawn with isNewAlbum
            // false.
            albumRefresher = mediaAlbumLoader.refresher;
            if (albumRefresher != null) {
              albumRefresher.refreshAlbum(mediaAlbumLoader.currentAlbum, false, mediaAlbumLoader.loadedFlags, false, true, true, true);
            }
          }
        }
        // Handing back to MediaLoader lets it request the next page or log why it stops.
        MediaLoader refreshCallback = mediaAlbumLoader.loader;
        if (refreshCallback != null) {
          refreshCallback.load(loadType, callbackMode);
        }
      }
      // Albums are rebuilt once both flags are off, or right after the default request's video
      // page.
      if ((!fragment.extraLoadRequested && !fragment.mainLoadRequested)
          || (callback == DefaultAlbumLoadRequest.INSTANCE && mediaType == 4)) {
        AlbumListAdapter2 mediaAlbumLoader2 = fragment.albumHolder;
        mediaAlbumLoader2.reloadAlbums();
        return;
      }
    } else {
      MvImageAlbumAdapter mediaAlbumLoader3 = fragment.albumAdapter;
      int loadType = mediaType;
      List<TikTokMediaModel> mediaBatch2 = tikTokMediaList;
      // Flags are captured after the branch above may have cleared them, and are passed to each
      // refresh.
      boolean hasMainLoad = fragment.mainLoadRequested;
      boolean hasExtraLoad = fragment.extraLoadRequested;
      MediaCallback callbackMode2 = callback;
      if (loadType == 4 || loadType == 3 || loadType == 1) {
        if (callbackMode2 == ClearMode.INSTANCE) {
          Iterator<MediaSelection> albumIterator = mediaAlbumLoader3.albumSelections.iterator();
          while (albumIterator.hasNext()) {
            MediaSelection albumSelection = albumIterator.next();
            MvImageAlbumAdapter.resetAlbum(loadType, albumSelection);
            // isLiveAlbum is 1 for any album whose tag is neither the all-albums nor the
            // live-photo name; only those albums are removed when empty.
            int isLiveAlbum = 0;
            if (!TextUtils.equals(albumSelection.tag, mediaAlbumLoader3.allAlbumName)
                && !TextUtils.equals(albumSelection.tag, mediaAlbumLoader3.livePhotoAlbumName)) {
              isLiveAlbum = 1;
            }
            if (albumSelection.mediaCount() == 0 && isLiveAlbum != 0) {
              albumIterator.remove();
              mediaAlbumLoader3.albumByName.remove(albumSelection.tag);
            }
          }
          MvImageAlbumAdapter.resetAlbum(loadType, mediaAlbumLoader3.selectedAlbum);
          // After clearing, addAlbumsForFirstFrame runs before the new batch is added.
          mediaAlbumLoader3.addAlbumsForFirstFrame();
        }
        mediaAlbumLoader3.isLoading = true;
        MediaSelection targetAlbum = ListProtector.get(mediaAlbumLoader3.albumSelections, 0);
        HashSet<MediaSelection> placeholderAlbums = new HashSet<>();
        MvImageAlbumAdapter.addMediaList(targetAlbum, mediaBatch2, loadType);
        // With live split on and a second album present, items whose isVideo is true are also
        // added to album 1.
        if (mediaAlbumLoader3.splitByLive && mediaAlbumLoader3.albumSelections.size() > 1) {
          MediaSelection livePhotoAlbum = ListProtector.get(mediaAlbumLoader3.albumSelections, 1);
          ArrayList<TikTokMediaModel> livePhotos = new ArrayList<>();
          for (TikTokMediaModel media3 : mediaBatch2) {
            if (media3.isVideo()) {
              livePhotos.add(media3);
            }
          }
          MvImageAlbumAdapter.addMediaList(livePhotoAlbum, livePhotos, loadType);
        }
        mediaAlbumLoader3.loadedFlags |= 1 << loadType;
        AlbumRefresher refresher = mediaAlbumLoader3.refresher;
        if (refresher != null) {
          MediaSelection currentAlbum = mediaAlbumLoader3.selectedAlbum;
          // Same refresh rules as the flattened branch, but each refresh also carries the captured
          // flags and the adapter's allowMultiSelect.
          if (currentAlbum == null) {
            refresher.refreshAlbum(mediaAlbumLoader3.getDefaultAlbum(), false, mediaAlbumLoader3.loadedFlags, true, hasMainLoad, hasExtraLoad, mediaAlbumLoader3.allowMultiSelect);
            mediaAlbumLoader3.selectedAlbum = mediaAlbumLoader3.getDefaultAlbum();
          } else if (!placeholderAlbums.contains(currentAlbum) && mediaAlbumLoader3.selectedAlbum != mediaAlbumLoader3.getDefaultAlbum()) {
            if (callbackMode2 == ClearMode.INSTANCE && mediaAlbumLoader3.selectedAlbum != null) {
              for (TikTokMediaModel media3 : mediaBatch2) {
                if (TextUtils.equals(media3.albumClass, mediaAlbumLoader3.selectedAlbum.tag)) {
                  MvImageAlbumAdapter.addMedia(mediaAlbumLoader3.selectedAlbum, media3, loadType);
                }
              }
              mediaAlbumLoader3.refresher.refreshAlbum(mediaAlbumLoader3.selectedAlbum, false, mediaAlbumLoader3.loadedFlags, true, hasMainLoad, hasExtraLoad, mediaAlbumLoader3.allowMultiSelect);
            }
          } else {
            mediaAlbumLoader3.refresher.refreshAlbum(mediaAlbumLoader3.selectedAlbum, false, mediaAlbumLoader3.loadedFlags, false, hasMainLoad, hasExtraLoad, mediaAlbumLoader3.allowMultiSelect);
          }
        }
        // Auto-select clears isLoading first, then adds the batch through AutoSelectMode and
        // refreshes the diff.
        if (mediaAlbumLoader3.autoSelectFirst && BoolConfig1958.isEnabled() && mediaAlbumLoader3.isLoading) {
          mediaAlbumLoader3.isLoading = false;
          mediaAlbumLoader3.addAlbums(mediaBatch2, loadType, AutoSelectMode.INSTANCE);
          mediaAlbumLoader3.refreshDiff();
        }
        MediaLoader selectionCallback = mediaAlbumLoader3.selectionCallback;
        if (selectionCallback != null) {
          selectionCallback.load(loadType, callbackMode2);
        }
      }
      // When neither flag is set, image loading is finished. The live-photo album load then runs
      // on the IO scheduler with results observed on the main thread, and AI content is refreshed
      // when cache requests are enabled.
      if (!fragment.mainLoadRequested && !fragment.extraLoadRequested) {
        MvImageAlbumAdapter livePhotoAdapter = fragment.albumAdapter;
        if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag()) {
          ApiCall2.fromCallable(new AlbumLoadCallable(livePhotoAdapter, 1)).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new DispatchingConsumer4(livePhotoAdapter, 6), new DispatchingConsumer4(livePhotoAdapter, 7));
        }
        if (fragment.cacheRequestEnabled) {
          DiContainer diContainer = fragment.mediaSelectorViewModel;
          if (diContainer != null) {
            AiContentDataManager aiContentDataManager = (AiContentDataManager) diContainer.resolve(null, AiContentDataManager.class);
            if (aiContentDataManager != null) {
              // The disposable is kept with the fragment's others; a null result is not stored.
              Disposable8 disposable = aiContentDataManager.refreshAiContent(fragment.supportFlagDefault, new AiRefreshCallback(fragment));
              if (disposable != null) {
                fragment.disposables.add(disposable);
                return;
              }
            }
          }
        }
      }
    }
  }

  public MediaPageLoadedHandler(MvChooseAlbumFragment fragment) {
    this.fragment = fragment;
  }
}
