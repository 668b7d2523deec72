package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * The subscription pages' helpers: opening a scheme (with the page's tracking parameters added to
 * its query), saving a bitmap to the cache for upload, and filtering or mapping a list.
 */
public final class SchemeOpener {
    public static final SchemeOpener INSTANCE = new SchemeOpener();
    public static final SchemeOpener instance = INSTANCE;

    private SchemeOpener() {
    }

    /** Opens the scheme in whatever handles it; nothing opens for an empty scheme or no context. */
    public static void openScheme(Context context, String scheme, Map<String, String> params) {
        if (context == null || scheme == null || scheme.isEmpty()) {
            return;
        }
        Uri.Builder builder = Uri.parse(scheme).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No page handles this scheme here.
        }
    }

    /** Writes the bitmap to a new cache file in the format and quality given; its path, or null. */
    public static String saveBitmap(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(ServiceLocator.context.getCacheDir(), UUID.randomUUID() + "." + format.name().toLowerCase());
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static String compressBitmap(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, quality, format);
    }

    /** The items that the predicate keeps, in order. */
    public static <T> List<T> filter(List<? extends T> items, Function1<? super T, Boolean> predicate) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (Boolean.TRUE.equals(predicate.invoke(item))) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** Each item's value by the transform, in order. */
    public static <T, R> List<R> map(List<? extends T> items, Function1<? super T, ? extends R> transform) {
        List<R> values = new ArrayList<>(items.size());
        for (T item : items) {
            values.add(transform.invoke(item));
        }
        return values;
    }
}
