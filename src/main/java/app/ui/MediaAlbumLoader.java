/*
 * Queries MediaStore's external files table from a Callable and builds one album entry per
 * bucket_id. The constructor flags choose which media types match and whether a mime-type filter
 * is added; the selection string and its argument list are built together so placeholders and
 * arguments stay aligned. Rows arrive newest first, so each album keeps the URI of its most
 * recently modified item, and the resulting list is timed, logged and returned.
 */
package app.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.ss.android.ugc.aweme.shortvideo.model.SimplyAlbumModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class MediaAlbumLoader implements Callable {
    public final MediaManager manager;
    public final boolean includeVideos;
    public final boolean includeImages;
    public final boolean excludeHei;

    @Override
    public final Object call() {
        MediaManager mediaManager = this.manager;
        boolean includeVideos = this.includeVideos;
        boolean includeImages = this.includeImages;
        boolean excludeHei = this.excludeHei;
        TraceLogger.begin("MediaManager@e18e.loadAlbumList$1L");
        long startTime = System.currentTimeMillis();
        Context context = mediaManager.context;
        String selection;
        // date_modified is only used for sorting; the loop reads the other three columns.
        String[] projection = new String[]{"_id", "bucket_id", "bucket_display_name", "date_modified"};
        ArrayList<String> selectionArgs = new ArrayList<>();
        // "1" and "3" are the MediaStore media_type values for images and videos, and their order
        // here is the order the placeholders consume them.
        if (includeImages) {
            selectionArgs.add("1");
        }
        if (includeVideos) {
            selectionArgs.add("3");
        }
        // Below API 29 the clause gets one placeholder per argument, e.g. both flags give
        // "(media_type=? OR media_type=?)" with args ["1", "3"]; with neither flag the media-type
        // clause is null.
        if (Build.VERSION.SDK_INT < 29) {
            String mediaTypeSelection;
            if (!selectionArgs.isEmpty()) {
                int size = selectionArgs.size();
                ArrayList<String> arrayList = new ArrayList<String>(size);
                for (int j = 0; j < size; ++j) {
                    arrayList.add("media_type=?");
                }
                mediaTypeSelection = ListUtils17.joinToString(arrayList, " OR ", "(", ")", null, 56);
            } else {
                mediaTypeSelection = null;
            }
            // When excludeHei is false, rows whose mime_type contains "hei" are filtered out, with
            // "%hei%" appended last to match the last placeholder; when true no mime filter is
            // added, and a null selection matches every row.
            if (!excludeHei) {
                selection = (mediaTypeSelection == null || mediaTypeSelection.length() == 0)
                        ? "mime_type not like ?"
                        : Logger5.combineSelection(mediaTypeSelection, "mime_type not like ?");
                selectionArgs.add("%hei%");
            } else {
                selection = mediaTypeSelection;
            }
        } else {
            selection = "(media_type=? OR media_type=?)";
            // With a single media type, its argument fills both placeholders.
            if (selectionArgs.size() == 1) {
                selectionArgs.add(selectionArgs.get(0));
            }
            // As in the older branch, the hei filter is added only when excludeHei is false, and
            // its argument comes after the two media-type arguments.
            if (!excludeHei) {
                selection = Logger5.combineSelection("(media_type=? OR media_type=?)", "mime_type not like ?");
                selectionArgs.add("%hei%");
            }
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // LinkedHashMap keeps buckets in first-seen order, which under the descending sort orders
        // albums by their newest item.
        LinkedHashMap<String, SimplyAlbumModel> map = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = ApiCallHooks.queryContent(context.getContentResolver(), contentUri, projection, selection,
                    selectionArgs.toArray(new String[0]), "date_modified DESC",
                    new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetZ5bP3zojwSJvkN9J2pV3h+Wgwn1yzmHvnXEeqQ==", null));
            if (cursor != null) {
                try {
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
                    int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                    // keep only the first (most recent) entry of each bucket
                    while (cursor.moveToNext()) {
                        String bucketId = cursor.getString(bucketIdColumn);
                        // Rows with a null bucket_id are not grouped into any album.
                        if (bucketId == null || map.containsKey(bucketId)) continue;
                        long mediaId = cursor.getLong(idColumn);
                        String bucketName = cursor.getString(bucketNameColumn);
                        if (bucketName == null) {
                            bucketName = "Unknown";
                        }
                        // The album cover URI is the files content URI with the row's _id
                        // appended.
                        Uri uri = ContentUris.withAppendedId(contentUri, mediaId);
                        map.put(bucketId, new SimplyAlbumModel(bucketId, bucketName, uri));
                    }
                } catch (Throwable throwable) {
                    // On any failure while reading rows, the cursor is closed with the error
                    // passed along and the error is rethrown to the caller of call().
                    CloseableUtils.closeFinally(cursor, throwable);
                    throw throwable;
                }
                CloseableUtils.closeFinally(cursor, null);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List list = ListUtils17.toList(map.values());
        ToolsLog.error(AutoPickLogTag.TAG, StringBuilderUtils.builderToString(StringBuilderUtils.newBuilder().append("call onMediaAlbumListLoadedV2, spendTime = ").append(System.currentTimeMillis() - startTime).append(", albumList = ").append(list)));
        TraceLogger.end("MediaManager@e18e.loadAlbumList$1L");
        return list;
    }

    public MediaAlbumLoader(MediaManager mediaManager, boolean includeVideos, boolean includeImages, boolean excludeHei) {
        this.manager = mediaManager;
        this.includeVideos = includeVideos;
        this.includeImages = includeImages;
        this.excludeHei = excludeHei;
    }
}
