/*
 * Interface for the bulletin network calls, extending ApiOperator. Each method that takes a
 * Continuation is a Kotlin suspend function seen from Java: it returns either its result or the
 * coroutine-suspended marker, so it has to be called from a coroutine.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountMemberResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCreateItemResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEventResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BulletinApi extends ApiOperator {
    Object checkAwemeIsShared(String str, long j, Continuation<? super Integer> continuation);

    Object createItem(long j, long j2, Continuation<? super BulletinCreateItemResponse> continuation);

    /**
     * Takes an untyped Continuation, so its result type is not fixed here.
     */
    Object fetchAccountInfo(Long l, String str, String str2, Continuation continuation);

    Object fetchAccountMember(long j, String str, Continuation<? super BulletinAccountMemberResponse> continuation);

    Object fetchEvents(long j, Long l, Continuation<? super BulletinFetchEventResponse> continuation);

    /**
     * Unlike the rest, this and parseUidAndTime are plain synchronous calls.
     */
    boolean isSameUser(String str, String str2);

    Object markMessagesRead(long j, long j2, int i, Long l, String str, Continuation<? super Unit> continuation);

    Pair<String, Long> parseUidAndTime(String str);

    Object pollVote(int i, long j, long j2, long j3, long j4, int i2, Continuation<? super BaseResponse> continuation);

    Object requestBulletinPage(int i, long j, long j2, long j3, Long l, int i2, String str, Continuation<? super ApiResult> continuation);
}
