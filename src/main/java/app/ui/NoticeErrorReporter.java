/*
 * Reports notice problems to two sinks, chosen by bits of the IntSettingHolderF flags: bit 0 sends
 * the inbox_notice_error analytics event, and bit 1 sends a business exception through Npth.
 * reportNoTemplateNotices filters a list down to notices without a template notice, then tracks
 * one event per such notice through reportToTnc and sends one combined report through
 * reportToNPTH. reportUiError sends a single UI error only when its reason is listed in the debug
 * config keys. Both public entry points do nothing unless some flag is set, and JSON errors are
 * rethrown unchecked through sneakyThrow.
 */
package app.ui;

import com.bytedance.crash.Npth;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeErrorReporter {
    public static final NoticeErrorReporter INSTANCE = new NoticeErrorReporter();

    public static void reportNoTemplateNotices(String logPb, List<? extends BaseNotice> notices) {
        if (!IntSettingHolderF.isAnyFlagSet()) {
            return;
        }
        // The list path also needs the debug config to exist and be enabled; reportUiError checks
        // only its keys and ignores enabled.
        NoticeDebugConfig config = (NoticeDebugConfig) DebugConfigHolder2.configLazy.getValue();
        if (config == null || !config.enabled) {
            return;
        }

        // A null list leaves errorNotices null and skips all reporting. A list where every notice
        // has a template still reaches reportToNPTH, which returns early on empty.
        List<BaseNotice> errorNotices = null;
        if (notices != null) {
            errorNotices = new ArrayList<>();
            for (BaseNotice notice : notices) {
                if (notice.templateNotice == null) {
                    errorNotices.add(notice);
                }
            }
        }

        if (errorNotices != null) {
            for (BaseNotice notice : errorNotices) {
                INSTANCE.reportToTnc(notice);
            }
            INSTANCE.reportToNPTH(errorNotices, logPb);
        }
    }

    public static void reportUiError(GeneralTemplateNotice notice, EventSide side, String reason) {
        try {
            if (!IntSettingHolderF.isAnyFlagSet()) {
                return;
            }
            NoticeDebugConfig config = (NoticeDebugConfig) DebugConfigHolder2.configLazy.getValue();
            List<String> keys = config != null ? config.keys : null;
            // A missing config or key list becomes an empty list, so no reason can match and
            // nothing is reported.
            if (keys == null) {
                keys = EmptyList2.INSTANCE;
            }
            if (!keys.contains(reason)) {
                return;
            }
            // For example, flags 3 sends both this event and the exception below, flags 2 only the
            // exception, and flags 1 only this event.
            if (((IntSettingHolderF.getFlags() >> 0) & 1) == 1) {
                ParamsBuilder f = new ParamsBuilder();
                f.putSanitized("error_reason", "ui_error");
                f.putInt(side.getPosition(), "section");
                f.putSanitized("detail_reason", reason);
                // -1 stands in the event params whenever the notice or its type is null.
                int type = -1;
                if (notice != null && notice.type != null) {
                    type = notice.type;
                }
                f.putInt(type, "extra_type");
                EventTracker43.trackEventAll("inbox_notice_error", f.params);
            }

            if (((IntSettingHolderF.getFlags() >> 1) & 1) == 1) {
                // JSONObject.put with a null value removes the key, so a null notice leaves both
                // extra_type and nid out of the message.
                String message = ViewUtils5.toJsonString(new JSONObject()
                        .put("extra_type", notice != null ? notice.type : null)
                        .put("nid", notice != null ? notice.nid : null));

                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair<>("error_reason", "ui_error");
                pairs[1] = new Pair<>("section", String.valueOf(side.getPosition()));
                pairs[2] = new Pair<>("detail_reason", reason);
                pairs[3] = new Pair<>("extra_type", notice != null && notice.type != null ? notice.type.toString() : null);

                // The same message serves as the Throwable's message and the report text, with the
                // four pairs attached as extra data.
                Npth.reportBizException("inbox_notice_error", new Throwable(message), message, MapUtils5.mapOfPairs(pairs));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private final void reportToTnc(BaseNotice notice) {
        // Called once per template-less notice, so bit 0 yields one event per notice rather than
        // one per list.
        if (((IntSettingHolderF.getFlags() >> 0) & 1) != 1) {
            return;
        }
        ParamsBuilder f = new ParamsBuilder();
        f.putSanitized("error_reason", "not_template");
        f.putInt(notice != null ? notice.type : -1, "extra_type");
        EventTracker43.trackEventAll("inbox_notice_error", f.params);
    }

    private final void reportToNPTH(List<? extends BaseNotice> allNotices, String logPb) {
        try {
            if (((IntSettingHolderF.getFlags() >> 1) & 1) != 1) {
                return;
            }
            if (allNotices.isEmpty()) {
                return;
            }

            List<String> typeList = new ArrayList<>(CollectionUtils2.sizeOrDefault(allNotices, 10));
            for (BaseNotice item : allNotices) {
                typeList.add(String.valueOf(item.type));
            }

            List<String> nidList = new ArrayList<>(CollectionUtils2.sizeOrDefault(allNotices, 10));
            for (BaseNotice item : allNotices) {
                nidList.add(item.nid);
            }

            // allNotices is already the filtered list, so error_count counts only template-less
            // notices. The lists go in as toString text; for example, types 7 and 9 become "[7,
            // 9]".
            String message = ViewUtils5.toJsonString(new JSONObject()
                    .put("error_type_list", typeList.toString())
                    .put("nid", nidList.toString())
                    .put("log_pb", logPb)
                    .put("error_count", allNotices.size()));

            // Only the reason and count go into the extra data; the type and nid lists travel in
            // the message.
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("error_reason", "not_template");
            pairs[1] = new Pair<>("error_count", String.valueOf(allNotices.size()));

            Npth.reportBizException("inbox_notice_error", new Throwable(message), message, MapUtils5.mapOfPairs(pairs));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This method always throws; the RuntimeException return type only lets callers write
        // throw sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
