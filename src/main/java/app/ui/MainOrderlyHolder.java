/*
 * Creates one static OrderlyHandler bound to the main Looper at class initialisation, shared by
 * every user.
 */
package app.ui;

import android.os.Looper;

import com.ss.android.ugc.aweme.player.sdk.util.OrderlyHandler;

public final class MainOrderlyHolder {
    public static final OrderlyHandler mainOrderlyHandler = new OrderlyHandler(Looper.getMainLooper());
}
