/*
 * Library monitor whose load hook loads the named native library with System.loadLibrary; the
 * Context argument is not stored.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.librarian.LibrarianMonitor;

public final class NativeLibraryLoader extends LibrarianMonitor {
    public NativeLibraryLoader(Context ctx) { super(); }

    @Override
    public final void LIZ(String s) {
        TextUtils.isEmpty(s);
        // Throws UnsatisfiedLinkError if the library cannot be found or loaded.
        System.loadLibrary(s);
        TextUtils.isEmpty(s);
    }
}
