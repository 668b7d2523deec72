/*
 * Sends add, delete and list requests for blocked comment words through BlockWordApi, and logs an
 * analytics event before each add or delete. Callers set eventPage, isHost, roomId, secUid and
 * similarEnabled first, because each request and event reads them at call time. Requests go
 * through IoMainSchedulerTransformer. Their results go to handler objects that are given this
 * presenter and, for add and delete, the word.
 */
package app.ui;

import Y.AfS139S0200000_6;
import Y.AfS159S0100000_6;

import com.bytedance.android.live.broadcast.api.blockword.BlockWordApi;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;

public final class BlockWordPresenter {
    public final BlockWordApi blockWordApi;
    public final BlockWordCallback callback;
    public String eventPage;
    public boolean isHost;
    public long roomId;
    public boolean similarEnabled;
    /**
     * Starts empty rather than null, so the toString calls below always have a value.
     */
    public String secUid = "";

    public final void addBlockWord(BlockWord blockWord, boolean z) {
        String str;
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_tns_add_keywords");
        String str2 = this.eventPage;
        if (str2 != null) {
            str = str2;
        } else {
            str = null;
        }
        createEvent.setEventPage(str);
        // putValue takes the value first and the key name second.
        createEvent.putValue(blockWord.content, "keyword");
        createEvent.putValue(System.currentTimeMillis(), "timestamp");
        createEvent.putValue(this.isHost ? "host" : "moderator", "modified_by");
        // toggle and duplicate are logged only when similar-word blocking is on. For example,
        // blockSimilarVersions 1 with z true logs toggle "on" and duplicate 1; any other version
        // logs "off".
        if (this.similarEnabled) {
            createEvent.putValue(blockWord.blockSimilarVersions == 1 ? "on" : "off", "toggle");
            createEvent.putValue(z ? 1 : 0, "duplicate");
        }
        // The event is sent before the request, so it is logged whether or not the add later
        // succeeds.
        createEvent.send();
        this.blockWordApi.addBlockWord(blockWord.content, this.secUid, this.roomId, blockWord.blockSimilarVersions, z).compose(new IoMainSchedulerTransformer<>()).subscribe(new AfS139S0200000_6(this, blockWord, 4), new AfS159S0100000_6(this, 37));
    }

    public final void loadBlockWords() {
        // Loading logs no event; the result goes only to the two handlers.
        this.blockWordApi.getBlockWord(this.secUid.toString(), this.roomId).compose(new IoMainSchedulerTransformer<>()).subscribe(new AfS159S0100000_6(this, 39), new AfS159S0100000_6(this, 40));
    }

    public final void removeBlockWord(BlockWord blockWord) {
        String str;
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_tns_delete_keywords");
        String str2 = this.eventPage;
        if (str2 != null) {
            str = str2;
        } else {
            str = null;
        }
        createEvent.setEventPage(str);
        createEvent.putValue(blockWord.content, "keyword");
        createEvent.putValue(System.currentTimeMillis(), "timestamp");
        createEvent.putValue(this.isHost ? "host" : "moderator", "modified_by");
        createEvent.send();
        // Deletion is keyed by the word's id and uniqId, not by its content.
        this.blockWordApi.deleteBlockWord(blockWord.id, this.secUid.toString(), this.roomId, blockWord.uniqId).compose(new IoMainSchedulerTransformer<>()).subscribe(new AfS139S0200000_6(this, blockWord, 5), new AfS159S0100000_6(this, 38));
    }

    public BlockWordPresenter(BlockWordCallback blockWordCallback) {
        this.callback = blockWordCallback;
        // The API comes from LiveServiceHub, so it is either a registered instance or the
        // locator's, depending on the hub's check.
        this.blockWordApi = (BlockWordApi) LiveServiceHub.getService(BlockWordApi.class);
    }
}
