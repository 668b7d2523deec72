/*
 * Two lazy factories share one class: id 0 attaches a widget manager to a music tab fragment, and
 * id 1 creates a rank entrance widget. Any other id returns null.
 */
package Y;

import app.ui.RankEntranceManager2;

import android.view.View;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager;
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager;
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment;

import kotlin.jvm.functions.Function0;

public class AObjectS302S0200000_34 implements Function0 {
    public final /* synthetic */ int $id;
    public Object L$0;
    public Object L$1;

    public AObjectS302S0200000_34(Object p0, Object p1, int id) {
        this.$id = id;
        // The first argument goes to L$1 and the second to L$0, so callers pass the fragment or
        // rank manager first and the view or second manager last.
        this.L$1 = p0;
        this.L$0 = p1;
    }

    public static final Object invoke$0(AObjectS302S0200000_34 self) {
        BaseNewMusicTabFragment this$0 = (BaseNewMusicTabFragment) self.L$1;
        View view = (View) self.L$0;

        // Replaces any widget manager the fragment held with one built from the view and the
        // fragment; the callback returns null, not the manager.
        this$0.widgetManager = WidgetManager.create(view, this$0);

        return null;
    }

    public static final Object invoke$1(AObjectS302S0200000_34 self) {
        // The widget gets the second constructor argument and the priority manager of the first.
        RankEntranceWidget rankEntranceWidget = new RankEntranceWidget(((RankEntranceManager2) self.L$0), ((RankEntranceManager) self.L$1).priorityManager);
        return rankEntranceWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
