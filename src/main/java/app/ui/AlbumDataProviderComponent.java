/*
 * Supplies album and media data to AutoPick. The loading calls hand a lambda to
 * CoroutineLauncher6.withContext on CoroutineDispatchers.IO, while count and findAlbum answer at
 * once from an in-memory map keyed by album name. The context comes from DiProvider.provide and
 * the choose-media view model from DiProvider.provideLazy, both read through property delegates.
 * fillMetadata and resolveAlbumClass change ClusterAsset lists in place; fillMetadata does so with
 * one content-resolver query per asset. Album state is published through a StateHolder that starts
 * as an empty list.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.bytedance.als.StateHolder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Album data provider component.
 */
public final class AlbumDataProviderComponent extends BaseComponent2 implements AlbumDataProvider, DiContainerOwner {
    
    public static final AlbumDataProviderComponentCompanion Companion = new AlbumDataProviderComponentCompanion();
    public static final int DEFAULT_SIZE = 8;
    
    public final DiContainer diContainer;
    public final PropertyDelegate contextDelegate;
    public final PropertyDelegate chooseMediaViewModel$delegate;
    
    /**
     * Property descriptors passed to the delegates' getValue. Index 0 backs getContext and index 1
     * backs getChooseMediaViewModel, so their order must match those getters.
     */
    public static final KProperty[] PROPERTIES = {
        new PropertyRef(AlbumDataProviderComponent.class, "context", "getContext()Landroid/content/Context;", 0),
        new PropertyRef(AlbumDataProviderComponent.class, "chooseMediaViewModel", "getChooseMediaViewModel()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/ChooseMediaViewModel;", 0)
    };
    
    public final Context getContext() {
        return (Context)contextDelegate.getValue(this, PROPERTIES[0]);
    }
    
    private final ChooseMediaViewModel getChooseMediaViewModel() {
        return (ChooseMediaViewModel)chooseMediaViewModel$delegate.getValue(this, PROPERTIES[1]);
    }
    
    public final StateHolder<List<ClusterAsset>> _albums;
    /**
     * Same instance as _albums, handed out by getAlbums and getAlbumsState.
     */
    public final StateHolder<List<ClusterAsset>> albums;
    /**
     * Maps album name to asset for count and findAlbum; LinkedHashMap keeps insertion order.
     */
    public final Map<String, ClusterAsset> albumCache = new LinkedHashMap<>();
    
    public AlbumDataProviderComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.contextDelegate = DiProvider.provide(getDiContainer(), Context.class, null);
        this.chooseMediaViewModel$delegate = DiProvider.provideLazy(getDiContainer(), ChooseMediaViewModel.class, null);
        this._albums = new StateHolder<>(EmptyListObject.INSTANCE);
        this.albums = this._albums;
    }
    
    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }
    
    @Override
    public ComponentMarker getApiComponent() {
        // asProvider only returns this, so its result is dropped and the component itself is
        // returned.
        asProvider();
        return this;
    }
    
    @Override
    public CameraLiveData<List<ClusterAsset>> getAlbums() {
        return albums;
    }
    
    public StateHolder<List<ClusterAsset>> getAlbumsState() {
        return albums;
    }
    
    @Override
    public Object count(Continuation<? super Integer> continuation) {
        // Answers synchronously without using the continuation; an empty cache gives 0.
        return BoxingUtils.boxInt(albumCache.size());
    }
    
    @Override
    public Object findAlbum(String name, Continuation<? super ClusterAsset> continuation) {
        // Gives null when no album is cached under that name; the continuation is not used.
        return albumCache.get(name);
    }
    
    @Override
    public Object loadAlbums(int limit, Continuation<? super List<ClusterAsset>> continuation) {
        return CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.IO, new LoadAlbumsLambda(this, limit, null));
    }
    
    @Override
    public Object loadAlbumsInRange(long startTimeMs, long endTimeMs, Continuation<? super List<ClusterAsset>> continuation) {
        return CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.IO, new LoadAssetsByDateRangeLambda(this, startTimeMs, endTimeMs, null));
    }
    
    public final Object loadMediaFromHelper(int batchSize, long startTimeMs, long endTimeMs, int maxPages, Continuation<? super List<? extends MediaModel>> continuation) {
        // The lambda takes the time bounds and page cap first, then this provider, and batchSize
        // last as its page size.
        return CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.IO, new LoadMediaFromHelper(startTimeMs, endTimeMs, maxPages, this, batchSize, null));
    }
    
    public final void resolveAlbumClass(List<ClusterAsset> assets) {
        // Overwrites each asset's album name in place from its media model's album class; an empty
        // list does nothing.
        for (ClusterAsset asset : assets) {
            asset.setAlbumName(MediaAssetsKt.toAlbumClass(asset.getMediaModel().albumClass));
        }
    }
    
    public final void fillMetadata(List<ClusterAsset> assets) {
        // With no assets there is nothing to query, so the projection is never built.
        if (assets.isEmpty()) return;
        
        // The projection grows with the platform: description is always requested, the owner
        // package from API 29 and the favorite flag from API 30, matching the MediaStore columns
        // added at those levels.
        List<String> projectionList = new ArrayList<>();
        projectionList.add("description");
        if (Build.VERSION.SDK_INT >= 29) {
            projectionList.add("owner_package_name");
        }
        if (Build.VERSION.SDK_INT >= 30) {
            projectionList.add("is_favorite");
        }
        String[] projection = (String[]) projectionList.toArray(new String[0]);
        
        for (ClusterAsset asset : assets) {
            try {
                // The asset's file path is parsed into a Uri and queried on its own, so the cost
                // is one query per asset.
                Uri uri = UriProtector.parse(asset.getMediaModel().getFilePath());
                Cursor cursor = TextUtils6.queryContent(getContext().getContentResolver(), uri, projection, null, null, null, new EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5De1TGwCv8sZ+xKZYTJ+Z/uTj2qpd6wKUXVOfj7UpzWC5YhiXQu+f8qB2KV2PtR", 
                    null
                ));
                
                if (cursor != null) {
                    // Closes the cursor, attaching a close failure to the original error if there was one
                    Throwable failure = null;
                    try {
                        // Only the first row is read; an empty cursor leaves the asset unchanged.
                        if (cursor.moveToFirst()) {
                            int descIndex = cursor.getColumnIndex("description");
                            // getColumnIndex returns -1 for a missing column, so each field is
                            // read only when it is present.
                            if (descIndex >= 0) {
                                asset.setDescription(cursor.getString(descIndex));
                            }
                            
                            if (Build.VERSION.SDK_INT >= 29) {
                                int ownerIndex = cursor.getColumnIndex("owner_package_name");
                                if (ownerIndex >= 0) {
                                    // The owner package is read, but its value is not stored on
                                    // the asset.
                                    cursor.getString(ownerIndex);
                                }
                                
                                if (Build.VERSION.SDK_INT >= 30) {
                                    int favIndex = cursor.getColumnIndex("is_favorite");
                                    if (favIndex >= 0) {
                                        // Any value other than 1, including 0, clears the favorite
                                        // flag.
                                        asset.setFavorite(cursor.getInt(favIndex) == 1);
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        failure = t;
                        // After the failure is recorded it is rethrown, so Exceptions reach the
                        // per-asset catch below while Errors leave fillMetadata entirely.
                        throw t;
                    } finally {
                        CloseableUtils.close(cursor, failure);
                    }
                }
            } catch (Exception e) {
                // The failure is logged and the loop goes on, so one bad asset does not stop
                // metadata for the rest.
                ToolsLog.warn(LogTag3.AUTO_PICK, "AutoPick-AlbumDataProvider", "Failed to query metadata: " + e.getMessage());
            }
        }
    }
    
    private final long toMillis(long timestamp) {
        // Values under ten billion are treated as seconds, so 1,600,000,000 becomes
        // 1,600,000,000,000, while 1,600,000,000,000 comes back unchanged; the threshold itself
        // counts as milliseconds.
        return timestamp < 10000000000L ? timestamp * 1000L : timestamp;
    }
    
    public AlbumDataProvider asProvider() {
        return this;
    }
    
    public final String formatDate(long timestamp) {
        // A new formatter on each call keeps the non-thread-safe SimpleDateFormat unshared.
        // Locale.US fixes the digits, and the default time zone decides the calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // DateFormat.format accepts a Number and reads it as epoch milliseconds.
        return sdf.format(timestamp);
    }
}
