/*
 * Builds a client-side meme-song error response: a MemeSongNetRes whose task id is "Client
 * Exception", whose status text is the given message and whose status code is -90.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.audioservice.service.memesong.MemeSongNetRes;

public final class MemeSongErrorFactory {

    public static MemeSongNetRes createMemeSongErrorRes(String str) {
        MemeSongNetRes memeSongErrorRes = new MemeSongNetRes(null);
        memeSongErrorRes.setTaskId("Client Exception");
        memeSongErrorRes.setStatusText(str);
        memeSongErrorRes.setStatusCode(-90);
        return memeSongErrorRes;
    }
}
