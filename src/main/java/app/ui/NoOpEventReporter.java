/*
 * Implements the sticker store API with methods that have no effect: each report method ignores
 * all of its arguments, including any EventSender, and returns at once. formatInteger and getRt
 * give fixed answers, an empty string and null. The single shared instance can be supplied
 * wherever a StickerStoreApi is needed but nothing should be reported.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;
import java.util.Map;

public final class NoOpEventReporter implements StickerStoreApi {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpEventReporter instance = new NoOpEventReporter();

    @Override
    public final void reportAt(String str, final EventSender eventSender) {
    }

    @Override
    public final void reportBt(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, boolean z3, boolean z4, String str6, final EventSender eventSender) {
    }

    @Override
    public final void reportCt(String str, final EventSender eventSender) {
    }

    @Override
    public final void reportDt(String str, boolean z, final EventSender eventSender) {
    }

    @Override
    public final void reportEt(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportFt(String str, String str2, String str3, Boolean bool, String str4, String str5) {
    }

    /**
     * The extra-parameter map is neither read nor kept.
     */
    @Override
    public final void reportGt(String str, String str2, String str3, String str4, String str5, Map<String, String> map, final EventSender eventSender) {
    }

    @Override
    public final void reportHt(String str, String str2) {
    }

    /**
     * A null id is accepted as well, since the argument is never read.
     */
    @Override
    public final void reportIt(Long l, String str, final EventSender eventSender) {
    }

    @Override
    public final void reportJt(String str, String str2, String str3, String str4, String str5, String str6, String str7, final EventSender eventSender) {
    }

    @Override
    public final void reportKt(String str, String str2, String str3, String str4, boolean z, String str5, boolean z2, final EventSender eventSender) {
    }

    @Override
    public final void reportLt(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportMt(String str, String str2, String str3, boolean z, boolean z2, boolean z3, boolean z4, Map<String, String> map, final EventSender eventSender) {
    }

    @Override
    public final void reportNt(final EventSender eventSender) {
    }

    @Override
    public final void reportOt(String str, String str2, Long l, Boolean bool, String str3, String str4, String str5, Boolean bool2, Boolean bool3, Boolean bool4, List<String> list, int i, final EventSender eventSender) {
    }

    /**
     * Takes only numeric and string values and no sender; all of them are ignored.
     */
    @Override
    public final void reportPt(Integer num, Long l, Long l2, Long l3, Long l4, String str, Long l5, String str2, String str3) {
    }

    @Override
    public final void reportQt(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportSt(String str, final EventSender eventSender) {
    }

    @Override
    public final void reportTt(String str, String str2, String str3, String str4, final EventSender eventSender) {
    }

    @Override
    public final void reportEt2(String str) {
    }

    @Override
    public final void reportGt2(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportHt2(String str, String str2, String str3, String str4, final EventSender eventSender) {
    }

    @Override
    public final void reportJt2(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportKt2(boolean z, final EventSender eventSender) {
    }

    @Override
    public final void reportLt2(String str, String str2) {
    }

    @Override
    public final void reportMt2(Integer num, Long l, Long l2, Long l3, String str, String str2, String str3, String str4, String str5) {
    }

    @Override
    public final void reportNt2(String str, final EventSender eventSender) {
    }

    @Override
    public final void reportOt2(String str, Boolean bool, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportPt2(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportQt2(String str, String str2, final EventSender eventSender) {
    }

    @Override
    public final void reportRt(String str, String str2, String str3, String str4, boolean z, String str5, final EventSender eventSender) {
    }

    @Override
    public final void reportSt2(String str, String str2, String str3, String str4, Map<String, String> map, final EventSender eventSender) {
    }

    @Override
    public final void reportTt2(String str, String str2, boolean z, boolean z2, Map<String, String> map, final EventSender eventSender) {
    }

    @Override
    public final void reportUt(String str, String str2, EmojiPerfScene emojiPerfScene, Integer num, Map<String, Integer> map, Boolean bool, final EventSender eventSender) {
    }

    @Override
    public final void reportVt(String str, String str2, String str3, String str4, Boolean bool, String str5, final EventSender eventSender) {
    }

    @Override
    public final void reportWt(String str, String str2, String str3, String str4, final EventSender eventSender) {
    }

    @Override
    public final void reportXt(String str, final EventSender eventSender) {
    }

    @Override
    public final void reportYt(boolean z, final EventSender eventSender) {
    }

    @Override
    public final void reportZt(String str, String str2, boolean z, String str3, boolean z2, boolean z3, Map<String, String> map, final EventSender eventSender) {
    }

    @Override
    public final String formatInteger(Integer num) {
        return "";
    }

    @Override
    public final Long getRt(String str) {
        return null;
    }

    @Override
    public final void reportShare(SharePackage sharePackage, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, final EventSender eventSender) {
    }
}
