/*
 * Four result callbacks chosen by index. Each casts the received item to the result type it
 * expects and the three captures to that index's collaborators. Index 0 picks between a collection
 * chooser and a pop toast based on the favorites list. Index 1 handles a keyword-filter response
 * by storing counts and calling a success or failure function. Index 2 puts an avatar bitmap on a
 * button and records the chosen contact ids. Index 3 copies text to the clipboard and may show a
 * toast. Each callback is framed by trace begin and end calls.
 */
package Y;

import app.ui.AwemeShareAction;
import app.ui.CacheStore4;
import app.ui.CacheStoreHolder;
import app.ui.CollectionPanelShowEvent;
import app.ui.Consumer2;
import app.ui.EventTracker43;
import app.ui.ExpandPanelHolder;
import app.ui.FeedAddToFavoritesPopToast;
import app.ui.HostActivity;
import app.ui.ListUtils17;
import app.ui.LoadingDialog3;
import app.ui.ParamsBuilder;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.TuxButton;
import app.ui.ToastBuilder2;
import app.ui.ViewUtils5;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.compliance.business.filtervideo.api.FilterKeywordResp;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MultiActionConsumer implements Consumer2 {
    /**
     * Untyped captures read per index: 0 uses the pop toast, host activity and anchor view; 1 uses
     * the keyword list, success function and failure function; 2 uses the button, panel holder and
     * contact list; 3 uses the loading dialog, share action and context.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    // Selects which of the callbacks below accept() runs.
    public final int index;

    public MultiActionConsumer(Object capture0, Object capture1, Object capture2, int index) {
        this.index = index;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * A null or empty items list shows the pop toast anchored on capture2. Otherwise a panel-show
     * event is posted first, and then the chooser opens with the item count.
     */
    public static final void directShowFavoritesSheet(MultiActionConsumer mac, Object item) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.directShowFavoritesSheet$3");
        CollectionListResponse response = (CollectionListResponse) item;

        List<CollectionDetail> items = response.items;
        if (items != null && !items.isEmpty()) {
            // The show event carries the toast's aweme id and enter-from value, tagged with the
            // click_fav_button enter method.
            CollectionPanelShowEvent event = new CollectionPanelShowEvent();
            event.enterMethod = "click_fav_button";
            event.groupId = ((FeedAddToFavoritesPopToast) mac.capture0).awemeId;
            event.enterFrom = ((FeedAddToFavoritesPopToast) mac.capture0).enterFrom;
            event.post();

            ((FeedAddToFavoritesPopToast) mac.capture0).showChooseCollectionDialog((HostActivity) mac.capture1, response.items != null ? response.items.size() : 0, null);
        } else {
            ((FeedAddToFavoritesPopToast) mac.capture0).showPopToast((View) mac.capture2, (HostActivity) mac.capture1);
        }

        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.directShowFavoritesSheet$3");
    }

    public static final void addKeywords(MultiActionConsumer mac, Object item) {
        TraceLogger.begin("FilterVideoKeywordPresenter@edd5.addKeywords$1");

        FilterKeywordResp resp = (FilterKeywordResp) item;
        // A status code of 0 counts as success. On success the per-user count is stored, and the
        // total key gets totalCounts unless it is -1, in which case counts is reused. For example,
        // counts 4 with totalCounts -1 stores "4" under both keys.
        if (resp.status_code == 0) {
            ParamsBuilder params = new ParamsBuilder();
            params.putSanitized("enter_from", "long_press_not_interested");
            // The captured keyword list is attached to the success event under keyword_word,
            // alongside the enter_from value.
            params.putObject((List<String>) mac.capture0, "keyword_word");
            EventTracker43.trackEventAll("add_video_filter_kw_success", params.params);

            int counts = resp.counts;
            CacheStore4 wb = CacheStoreHolder.store;
            wb.putString(String.valueOf(counts), "tns_filter_keyword_count_self");
            if (resp.totalCounts == -1) {
                wb.putString(String.valueOf(resp.counts), "tns_filter_keyword_count");
            } else {
                wb.putString(String.valueOf(resp.totalCounts), "tns_filter_keyword_count");
            }
            ((Function0) mac.capture1).invoke();
        } else {
            String secondText;
            Function1<String, Unit> failAction = (Function1<String, Unit>) mac.capture2;
            int error_code = resp.error_code;
            // Only these two error codes pass the server's status message to the failure function.
            // Any other failure passes an empty string, so the caller receives a value in every
            // case.
            if (error_code == 3008043 || error_code == 3008042) {
                secondText = resp.status_msg;
            } else {
                secondText = "";
            }

            failAction.invoke(secondText);
        }

        TraceLogger.end("FilterVideoKeywordPresenter@edd5.addKeywords$1");
    }

    public static final void handleCreateGroupButtonLayoutUpdate(MultiActionConsumer mac, Object item) {
        TraceLogger.begin("CreateGroupChatWidget@e9a.handleCreateGroupButtonLayoutUpdate$avatarDrawDisposable$1");

        // The bitmap's pixel size sets both the drawable bounds and the button's icon width and
        // height, so the two agree.
        Bitmap it = (Bitmap) item;
        TuxButton button = (TuxButton) mac.capture0;
        ExpandPanelHolder params = (ExpandPanelHolder) mac.capture1;
        List chosenContacts = (List) mac.capture2;

        Resources resources = button.getContext().getResources();
        BitmapDrawable avatarDrawable = new BitmapDrawable(resources, it);
        avatarDrawable.setBounds(0, 0, it.getWidth(), it.getHeight());
        button.setIconWidth(it.getWidth());
        button.setIconHeight(it.getHeight());
        button.setButtonEndIconDrawable(avatarDrawable);
        // Contacts with a null uid are skipped, and the rest are joined with an underscore. For
        // example, uids a and b become "a_b", which is stored on the panel holder.
        List uids = new ArrayList<>();
        Iterator contact = chosenContacts.iterator();
        while (contact.hasNext()) {
            String choose = ((BaseContact)contact.next()).getUid();
            if (choose != null) {
                uids.add(choose);
            }
        }
        params.selectedUids = ListUtils17.joinToString(uids, "_", null, null, null, 62);
        TraceLogger.end("CreateGroupChatWidget@e9a.handleCreateGroupButtonLayoutUpdate$avatarDrawDisposable$1");
    }

    /**
     * Dismisses the loading dialog before copying. A non-empty copyPrefix is joined to the
     * received text with one space, so prefix "Look" and text "x" give "Look x". An empty prefix
     * copies the text alone.
     */
    public static final void execute(MultiActionConsumer mac, Object item) {
        TraceLogger.begin("CopyAwemeAction@bfc7.execute$disposable$2");

        String text = (String) item;
        ViewUtils5.dismissDialog((LoadingDialog3) mac.capture0);
        String content;
        if (((AwemeShareAction) mac.capture1).copyPrefix.length() != 0) {
            content = StringBuilderUtils.release(StringBuilderUtils.obtain().append(((AwemeShareAction) mac.capture1).copyPrefix).append(' ').append(text));
        } else {
            content = text;
        }

        ((AwemeShareAction) mac.capture1).copyToClipboard(content, (Context)mac.capture2, ((AwemeShareAction) mac.capture1).copyTag, null);
        // The toast is shown only when the share action's hideToast is false, and it uses the
        // action's own message.
        if (!((AwemeShareAction) mac.capture1).hideToast) {
            ToastBuilder2 toastBuilder = new ToastBuilder2((Context)mac.capture2);
            toastBuilder.setMessage(((AwemeShareAction) mac.capture1).toastMessage);
            toastBuilder.show();
        }

        TraceLogger.end("CopyAwemeAction@bfc7.execute$disposable$2");
    }

    @Override
    public final void accept(Object item) {
        // Any index other than 0 to 3 matches no case and is ignored.
        switch (index) {
            case 0:
                MultiActionConsumer.directShowFavoritesSheet(this, item);
                break;
            case 1:
                MultiActionConsumer.addKeywords(this, item);
                break;
            case 2:
                MultiActionConsumer.handleCreateGroupButtonLayoutUpdate(this, item);
                break;
            case 3:
                MultiActionConsumer.execute(this, item);
                break;
        }

    }
}
