/*
 * Backs an album picker list whose rows show an album's cover, name and item count, and a tap
 * hands the album to the refresher. dataList holds the albums in display order: the all-media
 * album at index 0, a live-photo album at index 1 when enabled, then albums added by
 * addAlbumsForFirstFrame or created by addMediaItems. albumByName indexes all of them by tag.
 * Neither of those methods notifies the adapter; refreshDiff compares dataList with the
 * albumModels snapshot and dispatches the changes. The payload-aware onBindViewHolder then applies
 * name or count updates without a full rebind.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.model.SimplyAlbumModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final public class MvImageAlbumAdapter extends RecyclerAdapter implements View.OnClickListener {
    public final Context context;
    public final LayoutInflater inflater;
    public final AlbumRefresher refresher;
    /**
     * Source for addAlbumsForFirstFrame, which adds any album whose name is not yet indexed.
     */
    public final ArrayList<SimplyAlbumModel> allAlbums;
    public final boolean hasLivePhotoAlbum;
    /**
     * Tag and merged media for each album as of the last refreshDiff, used as the old side of the
     * next diff.
     */
    public final ArrayList<AlbumListDiffModel> albumModels;
    public final DayCache<TikTokMediaModel> cache;
    public MediaLoader selectionCallback;
    public MediaSelection selectedAlbum;
    public int loadMode;
    public final String allAlbumName;
    /**
     * Resolved even when no live-photo album is created; getLivePhotoAlbum compares tags against
     * this exact String instance.
     */
    public final String livePhotoAlbumName;
    public final ArrayList<MediaSelection> dataList;
    public final HashMap<String, MediaSelection> albumByName;
    public boolean useThemeColors;
    public boolean allowMultiSelect;
    public boolean isLoading;
    public final SelectionChangeListener selectionListener;
    public boolean autoSelectFirst;

    public MvImageAlbumAdapter(Context context, AlbumRefresher refresher, SelectionChangeListener selectionListener, boolean useThemeColors, boolean livePhotoAlbum, List extraMedia) {
        this.allAlbums = new ArrayList<>();
        this.albumModels = new ArrayList<>();
        this.dataList = new ArrayList<>();
        this.useThemeColors = false;
        this.allowMultiSelect = false;
        this.isLoading = false;
        this.cache = new DayCache<>();
        this.selectedAlbum = null;
        this.autoSelectFirst = true;
        this.context = context;
        this.inflater = ViewUtils5.getLayoutInflater(context);
        this.refresher = refresher;
        // The live-photo album needs both the constructor flag and the stored
        // has_live_photo_scanned flag, which counts as true when it has never been stored.
        this.hasLivePhotoAlbum = livePhotoAlbum && LivePhotoKeva.INSTANCE.getKeva().getBoolean("has_live_photo_scanned", true);
        this.selectionListener = selectionListener;
        
        // 创建"所有"相册
        MediaSelection allMediaAlbum = new MediaSelection();
        this.allAlbumName = MediaSelectUtils.getAllAlbumName(context);
        allMediaAlbum.tag = this.allAlbumName;
        this.dataList.add(allMediaAlbum);
        // The extra media go into the all-media album's extraMedia, not into its images or videos.
        allMediaAlbum.extraMedia.addAll(extraMedia);
        
        // 创建LivePhoto相册（如果需要）
        this.livePhotoAlbumName = context.getResources().getString(R.string.khf);
        if (this.hasLivePhotoAlbum) {
            MediaSelection livePhotoAlbum2 = new MediaSelection();
            livePhotoAlbum2.tag = this.livePhotoAlbumName;
            // A cover URI is parsed only from a non-empty stored string; otherwise the album keeps
            // its default cover.
            String firstUriStr = LivePhotoKeva.INSTANCE.getKeva().getString("first_live_photo_item_uri_str", "");
            if (!TextUtils.isEmpty(firstUriStr)) {
                livePhotoAlbum2.coverUri = UriUtils6.parseUri(firstUriStr);
            }
            this.dataList.add(livePhotoAlbum2);
        }
        
        // 建立Map索引
        this.albumByName = new HashMap<>();
        // Indexes the one or two seeded albums by tag.
        Iterator<MediaSelection> it = this.dataList.iterator();
        while (it.hasNext()) {
            MediaSelection album = it.next();
            this.albumByName.put(album.tag, album);
        }
        this.useThemeColors = useThemeColors;
    }

    /**
     * Runs only when BoolConfig1958 is enabled. It adds an album for each allAlbums name not yet
     * in albumByName and copies that entry's cover URI. A name repeated in allAlbums is added
     * once, because the first copy is indexed before the next is checked. Nothing is notified
     * here.
     */
    public final void addAlbumsForFirstFrame() {
        if (!BoolConfig1958.isEnabled()) {
            return;
        }
        Logger6.info(AutoPickLogTag.tag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MvImageAlbumAdapter#addFromAlbumListForFirstFrameIfNeed, dataList.size = ").append(dataList.size()).append(", albumTotalListForFirstFrame.size = ").append(allAlbums.size())));
        for (SimplyAlbumModel simpleAlbum : allAlbums) {
            if (albumByName.get(simpleAlbum.name) == null) {
                MediaSelection newAlbum = new MediaSelection();
                newAlbum.tag = simpleAlbum.name;
                newAlbum.coverUri = simpleAlbum.firstCoverUri;
                albumByName.put(newAlbum.tag, newAlbum);
                dataList.add(newAlbum);
            }
        }
    }

    public final MediaSelection getAllAlbum() {
        if (this.dataList.size() > 0) {
            return ListProtector.get(this.dataList, 0);
        }
        return null;
    }

    /**
     * Returns null when there are fewer than two albums or when index 1 is not tagged with the
     * live-photo name instance.
     */
    public final MediaSelection getLivePhotoAlbum() {
        // 引用比较：LivePhoto相册名与构造时设置的是同一实例
        if (this.dataList.size() > 1 && ListProtector.get(this.dataList, 1).tag == this.livePhotoAlbumName) {
            return ListProtector.get(this.dataList, 1);
        }
        return null;
    }

    /**
     * Copies albumModels before diffing because the list is cleared and rebuilt right after; the
     * callback compares that old copy with the current dataList. The rebuild stores each album's
     * tag and mergeByDate() result as the baseline for the next call, and only then is the result
     * dispatched to this adapter.
     */
    public final void refreshDiff() {
        ArrayList<AlbumListDiffModel> oldList = new ArrayList<>(this.albumModels);
        DiffResult4 result = DiffCalculator.calculate(new AlbumDiffCallback(oldList, this.dataList), true);
        ArrayList<MediaSelection> albumList = this.dataList;
        this.albumModels.clear();
        for (MediaSelection album : albumList) {
            this.albumModels.add(new AlbumListDiffModel(album.tag, album.mergeByDate()));
        }
        result.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Defers to the base class; onCreateViewHolder builds the same layout for every row and uses
     * viewType only in its report text.
     */
    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Hands the tapped album to the refresher with allowMultiSelect as the last flag;
     * selectedAlbum changes only when a refresher exists.
     */
    @Override
    public final void onClick(View v) {
        MediaSelection album = (MediaSelection) v.getTag();
        if (this.refresher != null) {
            this.refresher.refreshAlbum(album, true, this.loadMode, true, false, false, this.allowMultiSelect);
            this.selectedAlbum = album;
        }
    }

    /**
     * Type 4 clears videos, and types 3 and 1 clear images. A null album, or any other type,
     * leaves everything unchanged.
     */
    public static final void clearAlbumMedia(int type, MediaSelection album) {
        if (album == null) {
            return;
        }
        if (type == 4) {
            album.videos.clear();
        } else if (type == 3) {
            album.images.clear();
        } else if (type == 1) {
            album.images.clear();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AlbumCoverHolder) holder).bindAlbum(ListProtector.get(this.dataList, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View itemView = ViewUtils5.inflate(this.inflater, R.layout.d0m, parent, false);

        CoverImageView2 cover = itemView.findViewById(R.id.l58);
        TextView name = itemView.findViewById(R.id.k0d);
        TextView size = itemView.findViewById(R.id.jz0);
        RecyclerView.ViewHolder viewHolder = new AlbumCoverHolder(itemView, cover, name, size);

        // The adapter itself is the click listener; onClick reads the album from the row's tag.
        ViewUtils5.setClickListener(this, itemView);

        // Theme colors apply only when requested, and each one is applied only if its attr
        // resolves to a non-null color.
        if (this.useThemeColors) {
            Integer col = ThemeAttrResolver2.resolveColor(R.attr.bl, this.context);
            if (col != null) itemView.setBackgroundColor(col);
            Integer col2 = ThemeAttrResolver2.resolveColor(R.attr.e5, this.context);
            if (col2 != null) name.setTextColor(col2);
            Integer col3 = ThemeAttrResolver2.resolveColor(R.attr.e7, this.context);
            if (col3 != null) size.setTextColor(col3);
        }

        // Rounds the image by 10dp and gives the bq background behind it the same 10dp corners.
        cover.getHierarchy().setRoundingParams(CornerRounding.fromRadius(DpConverter2.dpToPx(10)));

        // 添加圆角背景
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.bq;
        builder.cornerRadius = DpConverter2.dpToPx(10);
        cover.setBackground(builder.build(this.context));

        // Fragment tagging is best effort: any Throwable from the lookup is ignored.
        try {
            View itemView5 = viewHolder.itemView;
            if (itemView5 != null) {
                itemView5.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
            }
        } catch (Throwable th) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));

        try {
            // RecyclerView rejects a new holder whose view already has a parent. When the setting
            // is on, which is also the result if reading it fails, the case is reported and the
            // view is detached first.
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    z = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(AlbumCoverHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup parent2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parent2);
                    }
                }
            }
        } catch (Exception e2) {
            ExceptionReporter2.report(e2);
            ErrorReporter5.log(e2);
        }
        CrashContext.lastCreatedHolder = AlbumCoverHolder.class.getName();

        return viewHolder;
    }

    /**
     * Null media is skipped. The album is not checked, so it must be non-null.
     */
    public static final void addMediaToAlbum(MediaSelection album, TikTokMediaModel media, int type) {
        if (media == null) {
            return;
        }
        if (type == 4) {
            album.videos.add(media);
        } else if (type == 3) {
            album.images.add(media);
        } else if (type == 1) {
            album.images.add(media);
        }
    }

    /**
     * Appends a whole list under the same type mapping; a null or empty list returns before the
     * album is touched.
     */
    public static final void addAllMediaToAlbum(MediaSelection album, List<TikTokMediaModel> mediaList, int type) {
        if (CollectionUtilsKt2.isNullOrEmpty(mediaList)) {
            return;
        }
        if (type == 4) {
            album.videos.addAll(mediaList);
        } else if (type == 3) {
            album.images.addAll(mediaList);
        } else if (type == 1) {
            album.images.addAll(mediaList);
        }
    }

    /**
     * Handles each item in three steps: the cache exchange, a lookup of its album by albumClass,
     * then filing by type. New albums are appended to dataList after the loop. Nothing is notified
     * here; in this class, refreshDiff is what dispatches these changes.
     */
    public final void addMediaItems(List<TikTokMediaModel> items, int type, LoadMode4 requestMode) {
        ArrayList<MediaSelection> newAlbums = new ArrayList<>();

        for (TikTokMediaModel item : items) {
            try {
                // A DefaultAlbumLoadRequest pass caches each model by numeric id. Other passes
                // swap in a cached copy and remove it, so each copy is used once. An id that fails
                // to parse leaves the item as received.
                if (requestMode == DefaultAlbumLoadRequest.INSTANCE) {
                    cache.put(CastLongProtector.parseLong(((MediaModel) item).id), item);
                } else {
                    if (cache.size() > 0) {
                        TikTokMediaModel val2 = cache.get(CastLongProtector.parseLong(((MediaModel) item).id));
                        if (val2 != null) {
                            cache.remove(CastLongProtector.parseLong(((MediaModel) item).id));
                            item = val2;
                        }
                    }
                }
            } catch (NumberFormatException e) {
            }
            // Runs after any cached copy has been swapped in, so LJIIJJI() acts on the model that
            // actually gets filed.
            if (this.hasLivePhotoAlbum) {
                item.LJIIJJI();
            }

            String aClass = item.albumClass;
            // Null and empty classes share the empty-string album.
            if (TextUtils.isEmpty(aClass)) {
                aClass = "";
            }
            // 检查相册是否已存在，不存在则新建
            MediaSelection album = albumByName.get(aClass);
            // Example: two items classed Screenshots create one album on the first and reuse it
            // through albumByName on the second.
            if (album == null) {
                album = new MediaSelection();
                album.tag = aClass;
                newAlbums.add(album);
                albumByName.put(aClass, album);
            }

            addMediaToAlbum(album, item, type);
        }

        this.dataList.addAll(newAlbums);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        MediaSelection album = ListProtector.get(this.dataList, position);

        AlbumCoverHolder holder2 = (AlbumCoverHolder) holder;

        if (payloads.size() == 0) {
            holder2.bindAlbum(album);
        } else {
            for (Object item : payloads) {
                BaseBundle payload = (BaseBundle) item;
                if (payload == null || payload.isEmpty()) {
                    holder2.bindAlbum(album);
                } else {
                    // Re-tags the root so that a later click resolves to the album now at this
                    // position.
                    holder2.root.setTag(album);
                    for (String it : payload.keySet()) {
                        if (!it.equals("payload_key_album_name")) {
                            if (it.equals("payload_key_album_size")) {
                                holder2.countText.setText(String.valueOf(album.images.size() + album.videos.size()));
                            }
                        } else {
                            holder2.nameText.setText(album.tag);
                        }
                    }
                }
            }
        }
    }
}
