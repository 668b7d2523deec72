/*
 * Coroutine body that turns a locally stored media model into a PhotoFile holding a decoded
 * bitmap. It resolves the model's local URI to a filesystem path, reading the path straight from
 * the URI for file or schemeless URIs and querying the content resolver's _data column for content
 * URIs. It decodes that path with bounds of 1080 by 1080. It returns null when no path or bitmap
 * results, and otherwise fills the PhotoFile from the bitmap and model fields. The captured params
 * are copied into each new instance but are not read by the body.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.CoroutineScope;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel$fetchMediaModelBitmap$tempFile$1", f = "SceneryPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchMediaBitmapCoroutine extends SuspendLambda implements Function2 {
    public final LiveSubMediaModel model;
    public final Context context;
    public final IHostSubscription.Params params;

    public FetchMediaBitmapCoroutine(
            LiveSubMediaModel model,
            Context context,
            IHostSubscription.Params params,
            Continuation<? super FetchMediaBitmapCoroutine> continuation) {
        super(2, continuation);
        this.model = model;
        this.context = context;
        this.params = params;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchMediaBitmapCoroutine(model, context, params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchMediaBitmapCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        try {
            TraceSection.begin("SceneryPictureViewModel@1920.fetchMediaModelBitmap$tempFile$1");
            CoroutineIntrinsics.getCoroutineSuspended();
            ResultUtils.throwOnFailure(arg);

            LiveSubMediaModel fileModel = model;
            Context fileContext = context;
            String filePath;
            // The same string is parsed again further down to build the JSON, so both parses see
            // the same URI.
            Uri uri = UriProtector.parse(fileModel.getFileLocalUriPath());
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme == null) {
                    filePath = uri.getPath();
                } else if ("file".equals(scheme)) {
                    filePath = uri.getPath();
                } else if ("content".equals(scheme)) {
                    if (fileContext != null) {
                        ContentResolver contentResolver = fileContext.getContentResolver();
                        if (contentResolver != null) {
                            EncodedString encodedData = new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXSSo1Mo2Z/soXDXKIstsq13889TSiT34P9sO8SVnB1mZ+kLNbjYFhibsdIMYGlBvkVmzVExgTLG+CFNSs=", null);
                            // Only the _data column is requested, with no selection, arguments or
                            // sort order; the encoded value is passed through to the query helper
                            // as it stands.
                            Cursor cursor = TextUtils6.query(contentResolver, uri, new String[]{"_data"}, null, null, null, encodedData);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex("_data");
                                    // getColumnIndex returns -1 when the provider has no _data
                                    // column, and that case also ends with a null path.
                                    filePath = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                                } else {
                                    filePath = null;
                                }
                                // The cursor is closed on both the row and no-row paths before the
                                // path is used.
                                cursor.close();
                            } else {
                                filePath = null;
                            }
                        } else {
                            filePath = null;
                        }
                    } else {
                        filePath = null;
                    }
                } else {
                    filePath = null;
                }
            } else {
                filePath = null;
            }

            // A null path skips decoding entirely, so a missing file, an unknown scheme and a
            // failed decode all end at the same null return.
            Bitmap bitmap = filePath != null ? BitmapUtils.getBitmapFromSD(filePath, 1080, 1080) : null;
            if (bitmap == null) {
                TraceSection.end("SceneryPictureViewModel@1920.fetchMediaModelBitmap$tempFile$1");
                // Returning null instead of throwing lets the awaiting caller treat an unreadable
                // item as absent.
                return null;
            }
            IHostSubscription.Result.PhotoFile photoFile = new IHostSubscription.Result.PhotoFile();
            JSONObject params = new JSONObject();
            // This parse cannot yield null here, because reaching this line needs a non-null
            // filePath, and that only comes from a non-null URI of the same string.
            params.put("uri", UriProtector.parse(fileModel.getFileLocalUriPath()).getPath());
            params.put("file_name", fileModel.getFileName());

            // The path field holds a JSON string with the uri and file_name keys, not a filesystem
            // path.
            photoFile.path = ViewUtils2.toJsonString(params);
            // The bitmap is non-null here, since an unreadable file returns null earlier.
            photoFile.size = bitmap.getByteCount();
            photoFile.bitmap = bitmap;
            photoFile.withTextSticker = fileModel.getWithTextSticker();
            TraceSection.end("SceneryPictureViewModel@1920.fetchMediaModelBitmap$tempFile$1");
            return photoFile;
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as JSONException from put as they are, without
            // wrapping them or declaring them.
            throw sneakyThrow(throwable);
        }
    }

    // The unchecked cast to T lets the compiler accept throwing any Throwable from a method with
    // no throws clause for checked types.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
