/*
 * Handles one click on an auth cell as a job object: invoke has create build a fresh copy carrying
 * the same cell and item plus the given continuation, then runs invokeSuspend on it with Unit.
 * invokeSuspend looks up an activity from the cell's itemView context. Only when one is found does
 * it log which kind of cell was clicked and report a click event with the item's tracking value.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsAuthCell;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._18rC;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsAuthCell$onItemClick$1", f = "RecFriendsAuthCell.kt", l = {}, m = "invokeSuspend")
public final class AuthCellClickJob extends _0mlP implements Function2 {
    public final AuthItem $authItem;
    public final RecFriendsAuthCell this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecFriendsAuthCell@b564.onItemClick$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // A null result means the view's context yields no activity; nothing is logged or reported
        // then, but Unit is still returned.
        _18rC findActivity = ActivityResolver2.findActivity(this.this$0.itemView.getContext());
        if (findActivity != null) {
            AuthItem authItem = this.$authItem;
            final RecFriendsAuthCell recFriendsAuthCell = this.this$0;
            // The platform picks the branch: CONTACT goes to the contact report, and any other
            // value takes the Facebook branch below.
            if (authItem.platform == AuthChannelType.CONTACT) {
                ((ImLogger) recFriendsAuthCell.imLogger.getValue()).info("auth_cell", "handle contact auth cell click");
                AuthReporter authReporter = AuthReporter.INSTANCE;
                String value = authItem.trackInfo.value;
                authReporter.getClass();
                AuthReporter.reportContactAuth(findActivity, value, "click");
            } else {
                ((ImLogger) recFriendsAuthCell.imLogger.getValue()).info("auth_cell", "handle facebook auth cell click");
                AuthReporter authReporter2 = AuthReporter.INSTANCE;
                String value2 = authItem.trackInfo.value;
                authReporter2.getClass();
                AuthReporter.reportFacebookAuth(findActivity, value2, "click");
            }
        }
        Unit result = Unit.LIZ;
        TraceLogger.end("RecFriendsAuthCell@b564.onItemClick$1");
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthCellClickJob) create(obj, (_03KS) obj2)).invokeSuspend(Unit.LIZ);
    }

    public AuthCellClickJob(RecFriendsAuthCell cell, AuthItem authItem, _03KS<? super AuthCellClickJob> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = cell;
        this.$authItem = authItem;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new AuthCellClickJob(this.this$0, this.$authItem, (_03KS) continuation);
    }
}
