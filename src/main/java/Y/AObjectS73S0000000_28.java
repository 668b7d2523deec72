/*
 * Lazily creates comment-list view models through the Kotlin Function0 interface. Each instance
 * fixes a selector in its constructor, and invoke() dispatches on it to one of two factory
 * methods, both of which return a new BulletinCommentListViewModel on every call.
 */
package Y;

import X._18oo;

import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell;

import kotlin.jvm.functions.Function0;

public class AObjectS73S0000000_28 implements Function0 {
    /**
     * Selector chosen at construction. 0 and 1 each map to a factory below, and any other value
     * makes invoke() return null.
     */
    public final int $t;

    public AObjectS73S0000000_28(BulletinPageFragment aweme_im_bulletin_view_cell_BulletinPageFragment, int i) {
        this.$t = i;
    }

    public AObjectS73S0000000_28(BulletinBaseCell aweme_im_bulletin_view_cell_BulletinBaseCell, int i) {
        this.$t = i;
    }

    public static final Object invoke$0(AObjectS73S0000000_28 self) {
        _18oo<Object>[] kPropertyArr = BulletinBaseCell.vmProperties;
        return new BulletinCommentListViewModel();
    }

    public static final Object invoke$1(AObjectS73S0000000_28 self) {
        String str = BulletinPageFragment._pnsPageId;
        return new BulletinCommentListViewModel();
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
