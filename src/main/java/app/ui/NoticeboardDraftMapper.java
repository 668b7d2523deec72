/*
 * A stateless singleton mapper that turns a ValueTriple, whose third element is itself a triple,
 * into a CloudDraftRecord, and derives a normalised draft key from the second string.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class NoticeboardDraftMapper<T, R> implements ResultMapper {
    public static final NoticeboardDraftMapper INSTANCE = new NoticeboardDraftMapper<>();

    @Override
    public final Object apply(Object obj) {
        ValueTriple triple = (ValueTriple) obj;
        String str = (String) triple.getFirst();
        String str2 = (String) triple.getSecond();
        BPEAHandler handler = CloudDraftItemManager.bpeaHandler;
        // Arguments in order are the outer first and second, the inner first, the inner config,
        // the key normalised from the second, and the inner third; a third element that is not a
        // ValueTriple throws ClassCastException.
        return new CloudDraftRecord(str, str2, (String) ((ValueTriple) triple.getThird()).getFirst(), (CloudDraftItemManager.CloudDraftConfig) ((ValueTriple) triple.getThird()).getSecond(), CloudDraftItemManager.normalizeDraftKey((String) triple.getSecond()), (String) ((ValueTriple) triple.getThird()).getThird());
    }
}
