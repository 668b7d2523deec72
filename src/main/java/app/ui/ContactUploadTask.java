/*
 * Runs the contact upload coroutine to completion on the calling thread inside a trace section. It
 * stores upload_status as true in Keva only when the coroutine returns true.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactUploadTask<V> implements Callable {
    public static final ContactUploadTask INSTANCE = new ContactUploadTask<>();

    @Override
    public final Object call() {
        TraceLogger.beginSection("ContactUploadUtil@889d.uploadContactWhenFetchABConfig$1");
        if (((Boolean) CoroutineRunner.runBlocking(new ContactUploadCoroutine(null))).booleanValue()) {
            ContactUploadHelper.INSTANCE.getClass();
            ContactUploadHelper.getKeva().storeBoolean("upload_status", true);
        }
        // The task returns Unit whether or not the upload succeeded.
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ContactUploadUtil@889d.uploadContactWhenFetchABConfig$1");
        return unit;
    }
}
