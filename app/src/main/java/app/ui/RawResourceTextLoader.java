/*
 * Reads a whole Android raw resource into one string, line by line, and logs any IOException from
 * reading or closing instead of throwing it.
 */
package app.ui;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class RawResourceTextLoader {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Every line is given a trailing newline, so the result ends with one even if the resource
     * does not; a read error returns the text gathered so far.
     */
    public static String readRawResource(int rawRes, Context context) {
        InputStream inputStreamOpenRawResource = context.getResources().openRawResource(rawRes);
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
            // The finally block runs after the return value is built, so a failure while closing
            // is logged and the text is still returned.
            try {
                bufferedReader.close();
                inputStreamOpenRawResource.close();
            } catch (IOException e2) {
                ViewUtils5.logException(e2);
            }
        }
    }
}
