/*
 * Loads a raw resource's full text by opening it through the context's resources and collecting
 * each line into a StringBuilder, with IOExceptions logged.
 */
package app.ui;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class RawResourceTextReader {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Example: a resource holding "a" then "b" with no final newline yields "a\nb\n"; an empty
     * resource yields an empty string.
     */
    public static String readRawResourceText(int rawResourceId, Context context) {
        InputStream inputStreamOpenRawResource = context.getResources().openRawResource(rawResourceId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreamOpenRawResource));
        StringBuilder sb = new StringBuilder();
        try {
            try {
                for (String strReadLine = bufferedReader.readLine(); strReadLine != null; strReadLine = bufferedReader.readLine()) {
                    sb.append(strReadLine);
                    sb.append("\n");
                }
            } catch (IOException e) {
                ViewUtils5.logException(e);
            }
            return sb.toString();
        } finally {
            // Close failures are caught here, so they never replace the returned text or escape
            // the method.
            try {
                bufferedReader.close();
                inputStreamOpenRawResource.close();
            } catch (IOException e2) {
                ViewUtils5.logException(e2);
            }
        }
    }
}
