package com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import app.ui.ServiceLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The multi-guest canvas's file and bitmap helpers: drafts' files (delete, copy, save a bitmap
 * under the app's files), bitmap checks, and whether a touch falls inside a rotated sticker view.
 */
public final class MultiCanvasUtils {
    public static final MultiCanvasUtils instance = new MultiCanvasUtils();
    public static final MultiCanvasUtils INSTANCE = instance;

    private MultiCanvasUtils() {
    }

    /** A bitmap that can be drawn: present, not recycled, with a size. */
    public static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void deleteRecursively(String path) {
        if (path != null && !path.isEmpty()) {
            deleteRecursively(new File(path));
        }
    }

    /**
     * Writes the bitmap at full quality; a relative path is taken under the app's files. Returns
     * the file's absolute path, or null when it can't be written.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (!isValidBitmap(bitmap) || path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(ServiceLocator.context.getFilesDir(), path);
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies from onto to unless to already holds the same bytes. */
    public static void copyFileIfDifferent(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return;
        }
        try {
            if (to.isFile() && to.length() == from.length() && Arrays.equals(readAll(from), readAll(to))) {
                return;
            }
            File parent = to.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // The old copy stays.
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            return bytes;
        }
    }

    /** Whether the touch falls inside the view once the view's rotation is undone. */
    public static boolean isTouchInRotatedView(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        // The view turns about its pivot, so the pivot is where it was before the rotation.
        int[] location = new int[2];
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).getLocationOnScreen(location);
        }
        float centerX = location[0] + view.getX() + view.getPivotX();
        float centerY = location[1] + view.getY() + view.getPivotY();
        float[] point = {event.getRawX(), event.getRawY()};
        Matrix matrix = new Matrix();
        matrix.setRotate(-view.getRotation(), centerX, centerY);
        matrix.mapPoints(point);
        float left = centerX - view.getPivotX();
        float top = centerY - view.getPivotY();
        return point[0] >= left && point[0] <= left + view.getWidth()
                && point[1] >= top && point[1] <= top + view.getHeight();
    }
}
