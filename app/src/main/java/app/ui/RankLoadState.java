/*
 * Mutable rank-list load state; rankType starts as RankTypeV2.DEFAULT and the other fields start
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankLoadState {
    public ErrorMessageCallback errorCallback;
    public String message;
    public Throwable error;
    public RankTypeV2 rankType = RankTypeV2.DEFAULT;
}
