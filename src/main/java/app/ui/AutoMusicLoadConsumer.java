/*
 * Receives a loaded music list and logs its size. The list becomes MusicApplier's static candidate
 * list only when it holds more than two items; a shorter list leaves the earlier candidates in
 * place.
 */
package app.ui;

import java.util.List;

public final class AutoMusicLoadConsumer<T> implements Consumer2 {
    public static final AutoMusicLoadConsumer INSTANCE = new AutoMusicLoadConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("StaticImageVideoAutoMusicLoader@362b.load$1");
        List list = (List) obj;
        StringBuilderUtils2.logI("EditMusicPanelOptHelper", "size: " + list.size());
        if (list.size() > 2) {
            MusicApplier.candidateList = list;
        }
        TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.load$1");
    }
}
