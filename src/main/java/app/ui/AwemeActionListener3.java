/*
 * Callback contract: handleAweme acts on an Aweme with two strings and an AwemeCallback and may
 * throw encoding or JSON errors; onError takes a message.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public interface AwemeActionListener3 {
    void handleAweme(Context context, Aweme aweme, String str, String str2, AwemeCallback awemeCallback) throws UnsupportedEncodingException, JSONException;

    void onError(String str);
}
