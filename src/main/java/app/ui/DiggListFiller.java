/*
 * Builds a display list of likes in outputList, copying source entries only until a size limit is
 * reached. The limit is the adapter's hostContext plus offset, counted together with existingList.
 * If source entries remain, a marker DiggInfo whose user is a TypedNoticeUser of type 1 goes in
 * first, followed by all the remaining entries.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.notification.bean.DiggInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiggListFiller extends LambdaBase implements Function0 {
    public final UserListAdapter2 adapter;
    public final int offset;
    public final List<DiggInfo> existingList;
    public final List<DiggInfo> outputList;
    public final List<DiggInfo> sourceList;

    public DiggListFiller(List<DiggInfo> existingList, UserListAdapter2 adapter,
                             int offset, List<DiggInfo> sourceList,
                             List<DiggInfo> outputList) {
        super(0);
        this.existingList = existingList;
        this.adapter = adapter;
        this.offset = offset;
        this.sourceList = sourceList;
        this.outputList = outputList;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        // Example: existing size 3, hostContext 5, offset 0 and 6 source items gives 3<5 then 4<5,
        // so 2 items are copied before 5<5 stops the loop.
        while (this.existingList.size() + i < this.adapter.hostContext + this.offset
                && i < this.sourceList.size()) {
            this.outputList.add(ListProtector.get(this.sourceList, i));
            i++;
        }
        // With 2 of 6 copied, the marker is appended and then the other 4 follow it; if the whole
        // source fit under the limit, no marker is added.
        if (i < this.sourceList.size()) {
            TypedNoticeUser typedUser = new TypedNoticeUser(1);
            DiggInfo info = new DiggInfo();
            info.user = typedUser;
            this.outputList.add(info);
            // outputList is appended to and never cleared, so any entries already in it stay ahead
            // of these.
            List<DiggInfo> out = this.outputList;
            List<DiggInfo> source = this.sourceList;
            out.addAll(source.subList(i, source.size()));
        }
        return Unit.INSTANCE;
    }
}
