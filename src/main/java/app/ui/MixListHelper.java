/*
 * Helpers for a user's mixes: a per-user mix count kept in the Keva repo keva_mixlist_repo_name,
 * and a request that adds one video to a mix or removes it. addOrRemoveVideoToMix builds the id
 * lists and sends them through MixFeedApiHolder on the IO scheduler. It then hands the response to
 * MixUpdateConsumer on the main scheduler, with PoiYmalConsumer passed as the second subscriber.
 */
package app.ui;

import Y.PoiYmalConsumer;

import android.app.Activity;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.api.MixFeedApi;
import com.ss.android.ugc.aweme.mix.model.MixListResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MixListHelper {
    public static MixListResponse mixListResponse;
    public static final MixListHelper instance = new MixListHelper();
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static String getMixNumKey() {
        // The key is keva_mixlist_num_key followed by the current user id, so each account keeps
        // its own count under a separate key.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("keva_mixlist_num_key").append(((UserAccountService) ServiceLocator31.get()).getCurUserId()));
    }

    public static boolean hasNoMixNum() {
        // A missing key reads as 0, so a user with nothing saved counts as having no mixes;
        // negative stored values count as none too.
        return Keva.getRepo("keva_mixlist_repo_name").getInt(getMixNumKey(), 0) <= 0;
    }

    // Formats the ids as "[a,b,c]"; an empty list gives ""
    public static String joinIds(List list) {
        // The cast requires an ArrayList; any other List type throws ClassCastException. Example:
        // ["a","b"] appends "[", then "a,", then "b]", giving "[a,b]"; a single id "x" gives
        // "[x]".
        ArrayList idList = (ArrayList) list;
        if (idList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = idList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            builder.append((String) iterator.next());
            // Only the last element is followed by the closing bracket; every earlier one gets a
            // comma.
            if (index != idList.size() - 1) {
                builder.append(",");
            } else {
                builder.append("]");
            }
            index = nextIndex;
        }
        return builder.toString();
    }

    public static void saveMixNum(int i) {
        // This overwrites the count for the current user only; the key is rebuilt on each call, so
        // switching accounts writes to a different key.
        Keva.getRepo("keva_mixlist_repo_name").storeInt(getMixNumKey(), i);
    }

    public static void addOrRemoveVideoToMix(Activity activity, Aweme aweme, String str, int i, MixOperationCallback mixOperationCallback, String str2, String str3, boolean z) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // At most one list gets an entry: VIDEOADD puts the aid in the add list, VIDEOREMOVE puts
        // it in the remove list. Any other operation, a null aweme or a null aid leaves both lists
        // empty, and joinIds turns an empty list into an empty string.
        if (i == MixOperation.VIDEOADD.getOperation()) {
            if (aweme != null) {
                String aid = aweme.getAid();
                if (aid != null) {
                    arrayList.add(aid);
                }
            }
        } else if (i == MixOperation.VIDEOREMOVE.getOperation() && aweme != null) {
            String aid2 = aweme.getAid();
            if (aid2 != null) {
                arrayList2.add(aid2);
            }
        }
        MixFeedApi.INSTANCE.getClass();
        // The request carries the mix id and the joined add and remove ids, with empty strings in
        // the remaining text fields. The same lists go to MixUpdateConsumer so it can report the
        // ids after a successful response.
        MixFeedApiHolder.get().manageMixFeed(i, str, "", joinIds(arrayList), joinIds(arrayList2), "", null).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(new MixUpdateConsumer(i, activity, mixOperationCallback, z, str2, str3, str, arrayList, arrayList2, aweme), new PoiYmalConsumer(i, mixOperationCallback, activity, 0));
    }
}
