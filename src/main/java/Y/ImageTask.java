/*
 * Runs one of two image I/O mappings chosen by type, both using path. Type 0 downloads the bytes
 * at path, decodes them into a Bitmap, stores it in the ValueBox target and also returns it,
 * logging any Exception and returning null. Type 1 streams a response body into the local file at
 * path and returns Unit, creating missing parent folders first. Failures in type 1 escape
 * unchecked through rethrow.
 */
package Y;

import app.ui.CloseableUtils;
import app.ui.FileOutput;
import app.ui.FileSinkFactory;
import app.ui.HttpClientFactory;
import app.ui.HttpResponse2;
import app.ui.HttpResponseWrapper;
import app.ui.LocalFile;
import app.ui.Logger26;
import app.ui.ResponseBody3;
import app.ui.ResultMapper4;
import app.ui.SinkWrapper;
import app.ui.StreamUtils;
import app.ui.ValueBox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;

public class ImageTask implements ResultMapper4 {
    /**
     * Must be a ValueBox for type 0; type 1 does not read it.
     */
    public Object target;
    /**
     * A request address for type 0, a local file path for type 1.
     */
    public String path;
    public final int type;

    public ImageTask(String str, Object obj, int i) {
        this.type = i;
        this.path = str;
        this.target = obj;
    }

    // Runs the mapping selected by type.
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return decodeBitmap(this, obj);
            case 1:
                return writeToFile(this, obj);
            default:
                return null;
        }
    }

    public static final Object decodeBitmap(ImageTask imageTask, Object obj) {
        try {
            HttpClientFactory.getInstance();
            String path = imageTask.path;
            ArrayList list = new ArrayList<>();
            // The request is built with a new empty list.
            HttpResponse2 execute = ((HttpResponseWrapper) HttpClientFactory.newCall(path, list)).execute();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(execute.body);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            StreamUtils.copy(byteArrayInputStream, byteArrayOutputStream);
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            ((ValueBox) imageTask.target).element = BitmapFactory.decodeByteArray(toByteArray, 0, toByteArray.length);
            return (Bitmap) ((ValueBox) imageTask.target).element;
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown during download or decode still
            // propagates.
            Logger26.error("EditImageForSubMethod", e);
            return null;
        }
    }

    public static final Object writeToFile(ImageTask imageTask, Object obj) {
        try {
            ResponseBody3 responseBody3 = (ResponseBody3) obj;
            InputStream inputStream = responseBody3.byteStream();
            File file = new LocalFile(imageTask.path);
            SinkWrapper sinkWrapper;
            try {
                sinkWrapper = FileSinkFactory.sink(new FileOutput(file, false));
            } catch (FileNotFoundException e) {
                // The parent folders are missing: create them and try again.
                file.getParentFile().mkdirs();
                // This retry is not guarded; if it fails too, the exception reaches the outer
                // catch and is rethrown.
                sinkWrapper = FileSinkFactory.sink(new FileOutput(file, false));
            }
            // The sink is closed before any byte is written. The file is then deleted if present
            // and reopened as a fresh stream.
            sinkWrapper.close();
            Throwable inputError = null;
            try {
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream outputStream = new FileOutput(file);
                Throwable outputError = null;
                try {
                    // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte body
                    // is written as 1024, 1024 and 452.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                } catch (Throwable copyError) {
                    // The failure is recorded so closeFinally gets it while closing the output
                    // stream, and the original error is still thrown.
                    outputError = copyError;
                    throw copyError;
                } finally {
                    CloseableUtils.closeFinally(outputStream, outputError);
                }
            } catch (Throwable writeError) {
                inputError = writeError;
                throw writeError;
            } finally {
                // The nesting closes the output stream first and the input stream last, even when
                // copying fails.
                CloseableUtils.closeFinally(inputStream, inputError);
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Checked exceptions such as I/O errors leave unwrapped and undeclared.
            throw rethrow(error);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
