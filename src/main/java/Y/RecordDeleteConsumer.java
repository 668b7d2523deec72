/*
 * Runs one of two unrelated bodies, chosen by kind. Kind 0 handles a delete-record response. On
 * success it removes every material with the stored record id from the view model's list, logs the
 * old and new sizes, publishes the filtered list and passes the response data to the success
 * function. Otherwise it calls the failure function. Kind 1 ignores its value and starts a flip on
 * a board view, choosing which of two lists goes first from the view's flipped flag, then toggles
 * that flag. The meaning of each field depends on kind.
 */
package Y;

import app.ui.StringBuilderUtils;
import app.ui.Consumer2;
import app.ui.ExtraBaseResponse;
import app.ui.ResponseChecker;
import app.ui.BoardGeniusView;
import app.ui.TraceLogger;
import app.ui.Logger25;
import app.ui.EmptyList2;
import app.ui.TextHeaderRecordInfo2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Consumer shared by several subscriptions; kind selects which body runs.
public class RecordDeleteConsumer implements Consumer2 {
    public final int kind;
    /**
     * For kind 0 it is the id of the record to remove; for kind 1 it is the first argument to
     * startFlipping.
     */
    public long recordId;
    public Object viewModel;
    /**
     * For kind 0 it is a nullable Function1 that receives the response data, and onFailure is a
     * nullable Function0. For kind 1 both fields hold the two lists.
     */
    public Object onSuccess;
    public Object onFailure;

    public RecordDeleteConsumer(Object viewModel, Object onSuccess, Object onFailure, long j, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.recordId = j;
    }

    public static final void accept$0(RecordDeleteConsumer consumer, Object o) {
        TraceLogger.begin("AnchorTextHeaderViewModel@85dc.deleteRecord$2");
        ExtraBaseResponse res = (ExtraBaseResponse) o;
        ResponseChecker.Companion.getClass();
        if (ResponseChecker.isSuccess(res)) {
            // A null current list becomes an empty list, so setValue still publishes a list.
            List<TextHeaderRecordInfo2> current = ((AnchorTextHeaderViewModel) consumer.viewModel).materialList.getValue();
            List listFiltered;
            if (current != null) {
                long l = consumer.recordId;
                ArrayList collection = new ArrayList<>();
                listFiltered = collection;
                for (Object element : current) {
                    // Keeps every record whose id differs, so duplicates are all removed; for
                    // example, ids [4, 7, 4] with recordId 4 leave [7].
                    if (((TextHeaderRecordInfo2) element).recordId != l) {
                        collection.add(element);
                    }
                }
            } else {
                listFiltered = EmptyList2.INSTANCE;
            }
            StringBuilder builder = StringBuilderUtils.newStringBuilder().append("beforeDelete list.size:");
            // Read again before setValue so the log shows the old size, or null if the list was
            // unset, next to the new size.
            List<TextHeaderRecordInfo2> before = ((AnchorTextHeaderViewModel) consumer.viewModel).materialList.getValue();
            Logger25.log(StringBuilderUtils.build(builder.append(before != null ? Integer.valueOf(before.size()) : null)
                    .append(" after:").append(listFiltered.size())), "AnchorTextHeaderViewModel", 2);
            ((AnchorTextHeaderViewModel) consumer.viewModel).materialList.setValue(listFiltered);
            Function1 success = (Function1) consumer.onSuccess;
            if (success != null) {
                success.invoke(res.data);
            }
        } else {
            Function0 failure = (Function0) consumer.onFailure;
            if (failure != null) {
                failure.invoke();
            }
        }
        TraceLogger.end("AnchorTextHeaderViewModel@85dc.deleteRecord$2");
    }

    public static final void accept$1(RecordDeleteConsumer consumer, Object o) {
        TraceLogger.begin("BoardGeniusViewNew@8ab8.startCountDown$1");
        // When flipped is true, the onSuccess list goes first; otherwise the onFailure list goes
        // first.
        if (((BoardGeniusView) consumer.viewModel).flipped) {
            BoardGeniusView boardGeniusViewNew = (BoardGeniusView) consumer.viewModel;
            List firstList = (List) consumer.onSuccess;
            List secondList = (List) consumer.onFailure;
            boardGeniusViewNew.startFlipping(consumer.recordId, firstList, secondList);
        } else {
            BoardGeniusView boardGeniusViewNew2 = (BoardGeniusView) consumer.viewModel;
            List firstList2 = (List) consumer.onFailure;
            List secondList2 = (List) consumer.onSuccess;
            boardGeniusViewNew2.startFlipping(consumer.recordId, firstList2, secondList2);
        }
        ((BoardGeniusView) consumer.viewModel).flipped = !((BoardGeniusView) consumer.viewModel).flipped;
        TraceLogger.end("BoardGeniusViewNew@8ab8.startCountDown$1");
    }

    @Override
    public final void accept(Object p1) {
        switch (this.kind) {
            case 0:
                accept$0(this, p1);
                return;
            case 1:
                accept$1(this, p1);
                return;
        }
    }
}
