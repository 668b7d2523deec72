/*
 * Supports caching of followed live rooms, chosen by kind. Kind 0 decides whether a failed request
 * is retried, sharing a mutable counter through holder across attempts. Kind 1 writes the held
 * room list and its extra data as JSON into a key-value repository. The maxRetries field is the
 * retry cap for kind 0 and the number of rooms to keep for kind 1; unknown kinds return null.
 */
package Y;

import app.ui.CronetException;
import app.ui.CronetRequestException;
import app.ui.FollowCacheData;
import app.ui.Function3;
import app.ui.GsonHolder3;
import app.ui.IntHolder;
import app.ui.ListUtils17;
import app.ui.NetworkUnavailableException;
import app.ui.Observable4;
import app.ui.SkylightCache;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class FollowLiveDataSaver implements Function3 {
    public final int kind;
    public Object holder;
    public int maxRetries;

    public FollowLiveDataSaver(int maxRetries, Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.maxRetries = maxRetries;
    }

    // Retries network failures after one second until maxRetries attempts were made.
    public static final Object applyRetry(FollowLiveDataSaver saver, Object value) {
        Throwable throwable = (Throwable) value;
        IntHolder retryCount = (IntHolder) saver.holder;
        // The counter lives in the shared holder, so each attempt through the same instance sees
        // earlier counts; with maxRetries 3, failures at counts 0, 1 and 2 are retried and the
        // fourth failure is passed on.
        int count = retryCount.element;
        if (count < saver.maxRetries
                && (throwable instanceof CronetRequestException
                || throwable instanceof NetworkUnavailableException
                || throwable instanceof CronetException)) {
            retryCount.element = count + 1;
            return Observable4.delayed(1L, TimeUnit.SECONDS);
        }
        // Errors of any other type fail at once, whatever the count.
        return Observable4.failed(throwable);
    }

    // Stores the room list, cut to the configured count, and its extra data as JSON in Keva.
    public static final Object applyCacheSave(FollowLiveDataSaver saver, Object value) {
        int maxRetries = saver.maxRetries;
        // A limit of zero or less means keep every room: 0 with 8 rooms keeps all 8, and a null
        // list gives 0.
        if (maxRetries <= 0) {
            List list = ((FollowCacheData) saver.holder).roomList;
            if (list != null) {
                maxRetries = list.size();
            } else {
                maxRetries = 0;
            }
        }
        List list = ((FollowCacheData) saver.holder).roomList;
        List list1;
        ArrayList list2;
        // A positive limit keeps the last rooms, so limit 5 with 8 rooms keeps rooms 4 to 8; a
        // null list is stored as the JSON of null.
        if (list != null && (list1 = ListUtils17.takeLast(list, maxRetries)) != null) {
            list2 = new ArrayList<>(list1);
        } else {
            list2 = null;
        }
        SkylightCache skylight = SkylightCache.INSTANCE;
        Keva repo = Keva.getRepo("global_follow_live_data_repo");
        // Both keys are written on each call, so the extra data is refreshed even when the room
        // list is null.
        repo.storeString("follow_live_data", GsonProtectorUtils.toJson(GsonHolder3.getGson(), list2));
        repo.storeString("follow_live_data_extra", GsonProtectorUtils.toJson(GsonHolder3.getGson(), ((FollowCacheData) saver.holder).extraData));
        return Unit.INSTANCE;
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return applyRetry((FollowLiveDataSaver) this, value);
            case 1:
                return applyCacheSave((FollowLiveDataSaver) this, value);
            default:
                return null;
        }
    }
}
