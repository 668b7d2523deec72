/*
 * Runs one of two deferred jobs when subscribed, chosen by kind: kind 0 turns a list of image URIs
 * into heavily compressed JPEG byte arrays, and kind 1 executes an HTTP request and hands back its
 * body. The constructor stores two untyped values, context and payload, whose real types depend on
 * kind and are cast back inside each job. Each job reports its result or error through the
 * CoverSuccessListener passed to subscribe.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bytedance.android.live.kyc.KYCCameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DeferredSource implements SingleSource {
    /**
     * Selects the job in subscribe; values other than 0 and 1 make subscribe return without
     * calling the emitter.
     */
    public final int kind;
    public DeferredSource(Object obj, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = obj;
    }

    public Object payload;
    public Object context;

    /**
     * For this job payload must be an AsyncRequestTask, whose client supplies the
     * OkHttpClientImpl, and context must be the okhttp3 Request. A failed status or a null body
     * becomes an Exception carrying the status code, and any exception thrown along the way is
     * passed to onError instead of escaping to the caller.
     */
    public static final void subscribeHttpBody(app.ui.DeferredSource me, CoverSuccessListener emitter) {
        try {
            OkHttpClientImpl httpClient = (OkHttpClientImpl)((AsyncRequestTask)me.payload).client.getValue();
            Request request = (Request)me.context;
            OkHttpCall call = RequestFactory4.newCall(httpClient, request, false);
            EncodedString token = new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKPitc5Dd1SYlgm6WZmKewKYB12esKvbNkYJO2kFb3ozcklaAHyIaOnbybQ6Z0Eft9Tq+KiZEzC9s53OStg8=", null);
            HttpResponse2 response = TextUtils6.executeCall(call, token);
            // An unsuccessful response ends here with the status code in the message; its body is
            // not handed on.
            if (!response.isSuccessful()) {
                String errorMsg = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("status code error, status code is: ").append(response.code));
                emitter.onError(new Exception(errorMsg));
                return;
            }
            ResponseBody3 readyBody = response.body;
            if (readyBody != null) {
                emitter.onSuccess(readyBody);
            } else {
                String errorMsg = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("response body null, status code is: ").append(response.code));
                emitter.onError(new Exception(errorMsg));
            }
        } catch(Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * For this job payload is the list of Uri and context is the KYCCameraActivity whose
     * ContentResolver opens them. The result keeps input order but omits skipped entries, so it
     * can be shorter than the input; an empty input list gives an empty result list.
     */
    public static final void subscribeCompressedImages(app.ui.DeferredSource me, CoverSuccessListener emitter) {
        ArrayList appendValue = new ArrayList();
        List uris = (List)me.payload;
        KYCCameraActivity kyc = (KYCCameraActivity)me.context;
        for (Uri uri : (List<Uri>)uris) {
            // A null activity skips every URI, so the emitter then receives an empty list.
            if (kyc == null || uri == null) {
                continue;
            }
            else {
                // Only FileNotFoundException skips a URI here; any unchecked exception leaves the
                // method before onSuccess is called.
                try {
                    InputStream inputStream = ContentStreamOpener.openInputStream(kyc.getContentResolver(), uri);
                    byte[] bytes = ClockUtil.toByteArray(inputStream);
                    // A stream that yields no bytes is skipped rather than decoded.
                    if (bytes == null) continue;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 15 on the 0 to 100 JPEG scale keeps little detail for a small size;
                    // for example three readable URIs produce three byte arrays in the same order.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 15, stream);
                    byte[] byteArray = stream.toByteArray();
                    appendValue.add(byteArray);
                }
                catch (FileNotFoundException e) { continue; }
            }
        }
        emitter.onSuccess(appendValue);
    }

    @Override
    public final void subscribe(CoverSuccessListener emitter) {
        switch (kind) {
        case 0: subscribeCompressedImages(this, emitter); return;
        case 1: subscribeHttpBody(this, emitter); return;
        }
    }
}
