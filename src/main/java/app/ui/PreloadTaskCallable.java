/*
 * Callable that logs a schedule message and builds the friends tab preload Pair for the stored
 * activity through buildPreloadPair. It runs inside a trace section and returns that Pair as its
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.assem.FriendsTabProtocolAssem;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class PreloadTaskCallable<V> implements Callable {
    public final FriendsTabProtocolAssem assem;
    public final HostActivity activity;
    
    public PreloadTaskCallable(FriendsTabProtocolAssem assem, HostActivity c) {
        this.assem = assem;
        activity = c;
    }

    @Override
    public final Object call() {
        TraceSection.begin("FriendsTabProtocolAssem@243d.commitPreloadTask$1");
        ErrorLogger3.log("landing_2860", "schedule async task");
        FriendsTabProtocolAssem assem = this.assem;
        HostActivity activity = this.activity;
        
        // getClass throws NullPointerException if the stored assem is null, even though
        // buildPreloadPair is static.
        assem.getClass();
        
        Pair pair = FriendsTabProtocolAssem.buildPreloadPair(activity);
        TraceSection.end("FriendsTabProtocolAssem@243d.commitPreloadTask$1");
        return pair;
    }
}
