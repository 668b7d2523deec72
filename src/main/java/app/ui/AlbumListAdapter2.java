/*
 * Builds a RecyclerView list of album rows from media models. The constructor seeds the list with
 * one all-media album and indexes it by tag in albumByName. addMediaItems then files each model
 * under the album whose tag matches its albumClass, creating and appending albums the first time a
 * tag is seen and keeping the index in step. The cache carries models between passes: a
 * DefaultAlbumLoadRequest pass stores them by id, and a later pass swaps in the stored copy and
 * consumes it. Rows show the tag, draw selectedIndex in separate colors, and pass a tapped album
 * to the refresher.
 */
package app.ui;

import Y.ACListenerS107S0200000_7;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final public class AlbumListAdapter2 extends RecyclerAdapter implements View.OnClickListener {
    public final Context context;
    public AlbumRefresher refresher;
    /**
     * Set only after a click that reached a non-null refresher.
     */
    public MediaSelection selectedAlbum;
    /**
     * Index 0 always holds the all-media album added by the constructor. Later albums are appended
     * in the order their tag is first seen.
     */
    public final ArrayList<MediaSelection> albums;
    public final DayCache<TikTokMediaModel> cache;
    public MediaLoader mediaLoader;
    /**
     * Row position drawn with the selected colors. It is never assigned here, so it keeps its
     * default of 0 and the all-media row is the highlighted one.
     */
    public int selectedIndex;
    public final String allAlbumName;
    /**
     * Maps an album tag to its entry in albums so addMediaItems reuses an existing album instead
     * of creating a duplicate. A null or empty albumClass is filed under the empty-string key.
     */
    public final HashMap<String, MediaSelection> albumByName;
    public boolean needsInitialLoad;
    public int loadMode;

    public AlbumListAdapter2(Context context) {
        this.albums = new ArrayList<>();
        this.cache = new DayCache<>(null);
        this.context = context;
        ViewUtils5.getLayoutInflater(context);
        // 创建"所有"相册
        MediaSelection allAlbum = new MediaSelection();
        this.allAlbumName = MediaSelectUtils.getAllAlbumName(context);
        allAlbum.tag = this.allAlbumName;
        this.albums.add(allAlbum);
        // 建立索引Map
        this.albumByName = new HashMap<>();
        // At this point the list holds only the all-media album, so the loop indexes just that one
        // entry.
        for (MediaSelection album : this.albums) {
            HashMap<String, MediaSelection> indexMap = this.albumByName;
            if (indexMap != null) {
                indexMap.put(album.tag, album);
            }
        }
        this.needsInitialLoad = true;
    }

    /**
     * Does its work at most once per adapter, because the flag is cleared before anything else and
     * a second call returns at once. It regroups the all-media album's images (type 3) and videos
     * (type 4) into per-class albums.
     */
    public final void loadInitialMedia() {
        if (!this.needsInitialLoad) {
            return;
        }
        this.needsInitialLoad = false;
        MediaSelection allAlbum = ListProtector.get(this.albums, 0);
        // Iterates a copy because addMediaItems appends to the all-media album itself when a
        // model's albumClass equals that album's tag, which would change the list being walked.
        ArrayList<TikTokMediaModel> images = new ArrayList<>(allAlbum.images);
        addMediaItems(images, 3, LoadMode4.INSTANCE);
        ArrayList<TikTokMediaModel> videos = new ArrayList<>(allAlbum.videos);
        addMediaItems(videos, 4, LoadMode4.INSTANCE);
    }

    /**
     * Returns null on an empty list instead of reading index 0.
     */
    public final MediaSelection getFirstAlbum() {
        if (this.albums.size() > 0) {
            return ListProtector.get(this.albums, 0);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override
    public final void onClick(View v) {
        // The tag is the MediaSelection stored on this row by onBindViewHolder.
        MediaSelection album = (MediaSelection) v.getTag();
        // Without a refresher the click does nothing, and selectedAlbum keeps its previous value.
        if (this.refresher != null) {
            this.refresher.refreshAlbum(album, true, this.loadMode, true, true, true, true);
            this.selectedAlbum = album;
        }
    }

    /**
     * Types 1 and 3 both clear images, and type 4 clears videos. A null album, or any other type,
     * leaves everything unchanged.
     */
    public static final void clearAlbumMedia(int type, MediaSelection album) {
        if (album == null) {
            return;
        }
        
        if (type == 1) {
            album.images.clear();
        } else if (type == 3) {
            album.images.clear();
        } else if (type == 4) {
            album.videos.clear();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItemHolder holder2 = (MediaItemHolder) holder;
        MediaSelection album = ListProtector.get(this.albums, position);
        // The tag carries the album so a tap on the row can read it back.
        holder2.itemView.setTag(album);

        TextView textView = holder2.label;
        if (textView != null) {
            textView.setText(album.tag);
        }

        // Both branches set the background and the text color, so a recycled row does not keep the
        // look of the state it was last bound in. The selected row uses attrs z_ and zy, the
        // others use zc and a0u, each on a 16dp rounded shape.
        int selectedIndex1 = this.selectedIndex;
        if (selectedIndex1 == position) {
            View background = holder2.backgroundView;
            if (background != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                Context context1 = background.getContext();
                // A view with no context leaves the builder color null.
                builder.color = context1 != null ? ThemeAttrResolver2.resolveColorOrNull(R.attr.z_, context1) : null;
                builder.cornerRadius = DpConverter2.dpToPx(16);
                background.setBackground(builder.build(background.getContext()));
            }

            TextView label = holder2.label;
            if (label != null) {
                Context context3 = label.getContext();
                if (context3 != null) {
                    Integer col = ThemeAttrResolver2.resolveColorOrNull(R.attr.zy, context3);
                    if (col != null) {
                        label.setTextColor(col);
                    }
                }
            }
        } else {
            View background2 = holder2.backgroundView;
            if (background2 != null) {
                GradientDrawableBuilder builder2 = new GradientDrawableBuilder();
                Context context4 = background2.getContext();
                builder2.color = context4 != null ? ThemeAttrResolver2.resolveColorOrNull(R.attr.zc, context4) : null;
                builder2.cornerRadius = DpConverter2.dpToPx(16);
                background2.setBackground(builder2.build(background2.getContext()));
            }

            TextView label2 = holder2.label;
            if (label2 != null) {
                Context context6 = label2.getContext();
                if (context6 != null) {
                    Integer col3 = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0u, context6);
                    if (col3 != null) {
                        label2.setTextColor(col3);
                    }
                }
            }
        }

        View itemView = holder2.itemView;
        // The listener is rebuilt on every bind with this adapter and the holder currently being
        // bound.
        ViewUtils5.setClickListener(new ACListenerS107S0200000_7(this, holder2, 9), itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.context), R.layout.boa, parent, false);

        TextView label = itemView.findViewById(R.id.x2a);
        LinearLayout background = itemView.findViewById(R.id.kme);

        // New rows start with the unselected zc background, and onBindViewHolder replaces it when
        // the row is at selectedIndex.
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        Context context1 = background.getContext();
        builder.color = context1 != null ? ThemeAttrResolver2.resolveColorOrNull(R.attr.zc, context1) : null;
        builder.cornerRadius = DpConverter2.dpToPx(16);
        background.setBackground(builder.build(background.getContext()));
        RecyclerView.ViewHolder viewHolder = new MediaItemHolder(itemView, background, label);

        // Tagging the row with its hosting fragment is best effort: any Throwable from the lookup
        // is swallowed so that row creation continues.
        try {
            View itemView3 = viewHolder.itemView;
            if (itemView3 != null) {
                itemView3.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
            }
        } catch (Throwable th) {
        }
        // Records, under the xrv tag, which parent created the row by its hashCode.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));

        try {
            // RecyclerView rejects a new holder whose view already has a parent. When the
            // catch_onCreateViewHolder_crash setting is on, which is also the result if reading it
            // fails, the case is reported and the view is detached before the holder is returned.
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    z = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(MediaItemHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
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
        // Remembers the class of the last holder created, for crash context.
        CrashContext.lastCreatedHolder = MediaItemHolder.class.getName();

        return viewHolder;
    }

    /**
     * Uses the same type mapping as clearAlbumMedia, and null media is skipped. The album is not
     * checked, so it must be non-null.
     */
    public static final void addMediaToAlbum(MediaSelection album, TikTokMediaModel media, int type) {
        if (media == null) {
            return;
        }
        
        if (type == 1) {
            album.images.add(media);
        } else if (type == 3) {
            album.images.add(media);
        } else if (type == 4) {
            album.videos.add(media);
        }
    }

    /**
     * Files each model into the album for its albumClass, then appends any newly created albums
     * and redraws every row. Example: models classed Camera, Camera and null create albums Camera
     * and "" in that order. The second Camera model reuses the first Camera album through
     * albumByName.
     */
    public final void addMediaItems(List<TikTokMediaModel> items, int type, LoadMode4 requestMode) {
        ArrayList<MediaSelection> newAlbums = new ArrayList<>();
        
        for (TikTokMediaModel item : items) {
            try {
                // A DefaultAlbumLoadRequest pass stores each model under its numeric id. Any other
                // pass looks the id up and, on a hit, removes the entry and files the cached model
                // instead, so each cached copy is used at most once. If the id fails to parse, the
                // caught NumberFormatException skips the exchange and the item is filed as
                // received.
                if (requestMode == DefaultAlbumLoadRequest.INSTANCE) {
                    this.cache.put(CastLongProtector.parseLong(((MediaModel) item).id), item);
                } else {
                    TikTokMediaModel val;
                    // The size check avoids parsing the id when nothing has been cached.
                    if (this.cache.size() > 0 && (val = this.cache.get(CastLongProtector.parseLong(((MediaModel) item).id))) != null) {
                        this.cache.remove(CastLongProtector.parseLong(((MediaModel) item).id));
                        item = val;
                    }
                }
            } catch (NumberFormatException e) {
            }
            
            String aClass = item.albumClass;
            String albumName = aClass == null || aClass.length() == 0 ? "" : aClass;
            
            MediaSelection album = null;
            HashMap<String, MediaSelection> indexMap = this.albumByName;
            if (indexMap != null) {
                album = indexMap.get(albumName);
            }
            if (album == null) {
                album = new MediaSelection();
                album.tag = albumName;
                newAlbums.add(album);
                HashMap<String, MediaSelection> indexMap2 = this.albumByName;
                if (indexMap2 != null) {
                    indexMap2.put(albumName, album);
                }
            }
            
            addMediaToAlbum(album, item, type);
        }
        
        // New albums are added only after the loop, so the displayed list does not grow while
        // items are being grouped; notifyDataSetChanged then rebinds every row.
        this.albums.addAll(newAlbums);
        notifyDataSetChanged();
    }
}
